/*
 * Wires MovieDetailsActivity's view fields by looking up each id in a source view and checking its
 * type. It then attaches debounced click listeners to three views, and each forwards to
 * target.onViewClicked. The one-argument constructor uses the window's decor view as the source,
 * so it must run after the activity's content view is set. unbind reverses this: it drops the
 * target, nulls every bound field and detaches the three listeners, and a second call throws. The
 * three clickable views are kept in fields of their own, so their listeners can still be removed
 * after the target's fields are nulled.
 */
package com.talravik.boxofficeinfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

/**
 * Binds the fields of MovieDetailsActivity. tv_crewmore, tv_castmore and tv_try_again get click
 * handlers, and all three call onViewClicked.
 */
public class MovieDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and then serves as the already-unbound marker.
   */
  private MovieDetailsActivity target;

  private View viewTvCrewmore;

  private View viewTvCastmore;

  private View viewTvTryAgain;

  @UiThread
  public MovieDetailsActivity_ViewBinding(MovieDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.rvCast = Utils.findRequiredViewAsType(source, R.id.rv_cast, "field 'rvCast'", RecyclerView.class);
    target.rvCrew = Utils.findRequiredViewAsType(source, R.id.rv_crew, "field 'rvCrew'", RecyclerView.class);
    target.rvTrailer = Utils.findRequiredViewAsType(source, R.id.rv_trailer, "field 'rvTrailer'", RecyclerView.class);
    // Bound as a plain View, so only its presence is required, not its type.
    target.viewnoInternet = Utils.findRequiredView(source, R.id.view_internet, "field 'viewnoInternet'");
    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tvVote'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlCastnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_castno_rsult_found, "field 'rlCastnoRsultFound'", RelativeLayout.class);
    target.rlCrewnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_crewno_rsult_found, "field 'rlCrewnoRsultFound'", RelativeLayout.class);
    target.rlTrailernoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_trailerno_rsult_found, "field 'rlTrailernoRsultFound'", RelativeLayout.class);
    target.rlRelatednoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_relatedno_rsult_found, "field 'rlRelatednoRsultFound'", RelativeLayout.class);
    // Done in two steps: the raw view is kept to carry the listener, and castView checks that it
    // is a TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_crewmore, "field 'tvCrewmore' and method 'onViewClicked'");
    target.tvCrewmore = Utils.castView(view, R.id.tv_crewmore, "field 'tvCrewmore'", TextView.class);
    viewTvCrewmore = view;
    // The debouncing listener ignores further taps until it re-enables, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all three views, so onViewClicked has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_castmore, "field 'tvCastmore' and method 'onViewClicked'");
    target.tvCastmore = Utils.castView(view, R.id.tv_castmore, "field 'tvCastmore'", TextView.class);
    viewTvCastmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.toolbarImage, "field 'toolbarImage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'onViewClicked'");
    target.tvTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    viewTvTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailsActivity target = this.target;
    // Rejects a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.collapsingToolbar = null;
    target.rvCast = null;
    target.rvCrew = null;
    target.rvTrailer = null;
    target.viewnoInternet = null;
    target.rvRelated = null;
    target.tvDesc = null;
    target.tvVote = null;
    target.tvRelease = null;
    target.tvBudget = null;
    target.tvRevenue = null;
    target.tvCat = null;
    target.tvTime = null;
    target.rlCastnoRsultFound = null;
    target.rlCrewnoRsultFound = null;
    target.rlTrailernoRsultFound = null;
    target.rlRelatednoRsultFound = null;
    target.tvCrewmore = null;
    target.tvCastmore = null;
    target.toolbarImage = null;
    target.tvTryAgain = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture target.
    viewTvCrewmore.setOnClickListener(null);
    viewTvCrewmore = null;
    viewTvCastmore.setOnClickListener(null);
    viewTvCastmore = null;
    viewTvTryAgain.setOnClickListener(null);
    viewTvTryAgain = null;
  }
}
