/*
 * Connects HomeFragment's view fields to the views in an inflated layout and sends clicks on four
 * "see more" text views to the fragment's onViewClicked. The constructor looks up each view by
 * resource id and assigns it to the matching field on the target. unbind later nulls those fields,
 * removes the click listeners and drops the target. The four View fields keep the clickable views
 * so their listeners can still be removed after the target's fields are cleared. Create one
 * binding per inflated view and call unbind once, because a second call throws.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * These hold the clickable views apart from the target's fields, so unbind can still reach them
   * to remove listeners.
   */
  private View seemorePopularView;
  private View seemoreNowPlayingView;
  private View seemoreTopratedView;
  private View seemoreUpcomingView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every id used here.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    // The view is looked up once without a type. It is then cast for the field and also kept for
    // the listener, so one lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_seemore_popular, "field 'tvSeemorePopular' and method 'onViewClicked'");
    target.tvSeemorePopular = Utils.castView(view, R.id.tv_seemore_popular, "field 'tvSeemorePopular'", TextView.class);
    seemorePopularView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four "see more" views share
    // target.onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seemore_nowplaying, "field 'tvSeemoreNowPlaying' and method 'onViewClicked'");
    target.tvSeemoreNowPlaying = Utils.castView(view, R.id.tv_seemore_nowplaying, "field 'tvSeemoreNowPlaying'", TextView.class);
    seemoreNowPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPopular = Utils.findRequiredViewAsType(source, R.id.rv_popular, "field 'rvPopular'", RecyclerView.class);
    target.tvToprated = Utils.findRequiredViewAsType(source, R.id.tv_toprated, "field 'tvToprated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore_toprated, "field 'tvSeemoreToprated' and method 'onViewClicked'");
    target.tvSeemoreToprated = Utils.castView(view, R.id.tv_seemore_toprated, "field 'tvSeemoreToprated'", TextView.class);
    seemoreTopratedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvToprated = Utils.findRequiredViewAsType(source, R.id.rv_toprated, "field 'rvToprated'", RecyclerView.class);
    target.rvNowPlaying = Utils.findRequiredViewAsType(source, R.id.rv_nowplaying, "field 'rvNowPlaying'", RecyclerView.class);
    target.rvLatest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'rvLatest'", RecyclerView.class);
    target.tvUpcoming = Utils.findRequiredViewAsType(source, R.id.tv_upcoming, "field 'tvUpcoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore_upcoming, "field 'tvSeemoreUpcoming' and method 'onViewClicked'");
    target.tvSeemoreUpcoming = Utils.castView(view, R.id.tv_seemore_upcoming, "field 'tvSeemoreUpcoming'", TextView.class);
    seemoreUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);
    target.rlPopularnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_popularno_rsult_found, "field 'rlPopularnoRsultFound'", RelativeLayout.class);
    target.rlTopnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_topno_rsult_found, "field 'rlTopnoRsultFound'", RelativeLayout.class);
    target.rlUpnoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_upno_rsult_found, "field 'rlUpnoRsultFound'", RelativeLayout.class);
    target.tvLatest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'tvLatest'", TextView.class);
    // tvSeeMoreLaetst is only assigned to a field. It gets no click listener here, unlike the four
    // views above.
    target.tvSeeMoreLaetst = Utils.findRequiredViewAsType(source, R.id.tv_see_more_laetst, "field 'tvSeeMoreLaetst'", TextView.class);
    target.tvNowplaying = Utils.findRequiredViewAsType(source, R.id.tv_nowplaying, "field 'tvNowplaying'", TextView.class);
    target.rlNownoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_nowno_rsult_found, "field 'rlNownoRsultFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // nulled after the guard marks the binding as released.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tvPopular = null;
    target.tvSeemorePopular = null;
    target.tvSeemoreNowPlaying = null;
    target.rvPopular = null;
    target.tvToprated = null;
    target.tvSeemoreToprated = null;
    target.rvToprated = null;
    target.rvNowPlaying = null;
    target.rvLatest = null;
    target.tvUpcoming = null;
    target.tvSeemoreUpcoming = null;
    target.rvUpcoming = null;
    target.rlPopularnoRsultFound = null;
    target.rlTopnoRsultFound = null;
    target.rlUpnoRsultFound = null;
    target.tvLatest = null;
    target.tvSeeMoreLaetst = null;
    target.tvNowplaying = null;
    target.rlNownoRsultFound = null;

    // Listeners are removed through the saved views, because the target's fields were just set to
    // null.
    seemorePopularView.setOnClickListener(null);
    seemorePopularView = null;
    seemoreNowPlayingView.setOnClickListener(null);
    seemoreNowPlayingView = null;
    seemoreTopratedView.setOnClickListener(null);
    seemoreTopratedView = null;
    seemoreUpcomingView.setOnClickListener(null);
    seemoreUpcomingView = null;
  }
}
