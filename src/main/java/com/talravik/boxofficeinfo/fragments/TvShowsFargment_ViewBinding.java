/*
 * Connects the fragment's view fields to views found by id in the inflated layout and routes
 * clicks on the four see-more labels to onViewClicked; unbind undoes both. The constructor does
 * every lookup at once, and unbind can succeed only once per instance.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class TvShowsFargment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private TvShowsFargment target;

  /**
   * Kept here so unbind can still remove the listeners after the fragment's own fields have been
   * nulled.
   */
  private View tvSeemorePopularView;
  private View tvSeemoreTopratedView;
  private View tvOnAirView;
  private View tvSeemoreOntvView;

  @UiThread
  public TvShowsFargment_ViewBinding(final TvShowsFargment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    // Clickable labels are found untyped first, so the same view can be cast into its field and
    // also receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_seemore_popular, "field 'tvSeemorePopular' and method 'onViewClicked'");
    target.tvSeemorePopular = Utils.castView(view, R.id.tv_seemore_popular, "field 'tvSeemorePopular'", TextView.class);
    tvSeemorePopularView = view;
    // DebouncingOnClickListener ignores further taps until the first has been handled on the main
    // thread, so a quick double tap does not start SeeAllTvShowsActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvPopular = Utils.findRequiredViewAsType(source, R.id.rv_popular, "field 'rvPopular'", RecyclerView.class);
    target.tvToprated = Utils.findRequiredViewAsType(source, R.id.tv_toprated, "field 'tvToprated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore_toprated, "field 'tvSeemoreToprated' and method 'onViewClicked'");
    target.tvSeemoreToprated = Utils.castView(view, R.id.tv_seemore_toprated, "field 'tvSeemoreToprated'", TextView.class);
    tvSeemoreTopratedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvToprated = Utils.findRequiredViewAsType(source, R.id.rv_toprated, "field 'rvToprated'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_onair, "field 'tvOnAir' and method 'onViewClicked'");
    target.tvOnAir = Utils.castView(view, R.id.tv_see_more_onair, "field 'tvOnAir'", TextView.class);
    tvOnAirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvOnAir = Utils.findRequiredViewAsType(source, R.id.rv_onair, "field 'rvOnAir'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore_tv_ontv, "field 'tvonTv' and method 'onViewClicked'");
    target.tvonTv = Utils.castView(view, R.id.tv_seemore_tv_ontv, "field 'tvonTv'", TextView.class);
    tvSeemoreOntvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvOnTv = Utils.findRequiredViewAsType(source, R.id.rv_ontv, "field 'rvOnTv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvShowsFargment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tvPopular = null;
    target.tvSeemorePopular = null;
    target.rvPopular = null;
    target.tvToprated = null;
    target.tvSeemoreToprated = null;
    target.rvToprated = null;
    target.tvOnAir = null;
    target.rvOnAir = null;
    target.tvonTv = null;
    target.rvOnTv = null;

    // Removing each listener drops the anonymous class that holds the fragment, so these views no
    // longer reference it.
    tvSeemorePopularView.setOnClickListener(null);
    tvSeemorePopularView = null;
    tvSeemoreTopratedView.setOnClickListener(null);
    tvSeemoreTopratedView = null;
    tvOnAirView.setOnClickListener(null);
    tvOnAirView = null;
    tvSeemoreOntvView.setOnClickListener(null);
    tvSeemoreOntvView = null;
  }
}
