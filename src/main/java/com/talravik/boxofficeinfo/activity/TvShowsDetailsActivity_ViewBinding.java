/*
 * Connects TvShowsDetailsActivity's view fields and click handling to its inflated layout, and
 * detaches them again. The constructor looks up each id under a root view and stores the result in
 * the activity's fields. It also hooks three text views to the activity's onViewClicked, keeping
 * those three views so unbind can remove their listeners. unbind may run only once per binding,
 * and afterwards the activity's bound fields are null again.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class TvShowsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks a binding that has
   * already been cleared.
   */
  private TvShowsDetailsActivity target;

  /**
   * Kept only so unbind can clear the click listener of the tv_castmore view; the two fields below
   * do the same for tv_crewmore and tv_try_again.
   */
  private View view7f09011a;

  private View view7f09011d;

  private View view7f09013c;

  @UiThread
  public TvShowsDetailsActivity_ViewBinding(TvShowsDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvShowsDetailsActivity_ViewBinding(final TvShowsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error. The toolbarImage view must be a ViewPager.
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.toolbarImage, "field 'toolbarImage'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ivMoviemage = Utils.findRequiredViewAsType(source, R.id.iv_moviemage, "field 'ivMoviemage'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvTrailer = Utils.findRequiredViewAsType(source, R.id.rv_trailer, "field 'rvTrailer'", RecyclerView.class);
    // Views with a click handler are found untyped first, so the same View object can be cast into
    // the field, kept for unbind and given a listener; the error text names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_castmore, "field 'tvCastmore' and method 'onViewClicked'");
    target.tvCastmore = Utils.castView(view, R.id.tv_castmore, "field 'tvCastmore'", TextView.class);
    view7f09011a = view;
    // Debounced so a burst of quick taps reaches onViewClicked once, and the tapped view is passed
    // on, so the single handler receives which of the three views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCast = Utils.findRequiredViewAsType(source, R.id.rv_cast, "field 'rvCast'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_crewmore, "field 'tvCrewmore' and method 'onViewClicked'");
    target.tvCrewmore = Utils.castView(view, R.id.tv_crewmore, "field 'tvCrewmore'", TextView.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCrew = Utils.findRequiredViewAsType(source, R.id.rv_crew, "field 'rvCrew'", RecyclerView.class);
    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
    target.rlTrailernoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_trailerno_rsult_found, "field 'rlTrailernoRsultFound'", RelativeLayout.class);
    target.rlCastnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_castno_rsult_found, "field 'rlCastnoRsultFound'", RelativeLayout.class);
    target.rlCrewnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_crewno_rsult_found, "field 'rlCrewnoRsultFound'", RelativeLayout.class);
    target.rlRelatednoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_relatedno_rsult_found, "field 'rlRelatednoRsultFound'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'onViewClicked'");
    target.tvTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type with this id is accepted and no type check is made.
    target.viewnoInternet = Utils.findRequiredView(source, R.id.view_internet, "field 'viewnoInternet'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TvShowsDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call is caught by the check above.
    this.target = null;

    // Drops the activity's references to the bound views, so the views are no longer reachable
    // through the activity.
    target.toolbarImage = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.ivMoviemage = null;
    target.tvDesc = null;
    target.rvTrailer = null;
    target.tvCastmore = null;
    target.rvCast = null;
    target.tvCrewmore = null;
    target.rvCrew = null;
    target.rvRelated = null;
    target.rlTrailernoRsultFound = null;
    target.rlCastnoRsultFound = null;
    target.rlCrewnoRsultFound = null;
    target.rlRelatednoRsultFound = null;
    target.tvTryAgain = null;
    target.viewnoInternet = null;

    // The listeners are removed because each one holds a reference to the target activity.
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
  }
}
