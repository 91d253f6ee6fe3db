/*
 * Binds the three view fields of a DiscoverMovies to the views found by id in the inflated layout,
 * and clears them again. The constructor runs when ButterKnife.bind is called in onCreateView;
 * each lookup throws if its view is missing or of another type. unbind nulls the fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class DiscoverMovies_ViewBinding implements Unbinder {
  private DiscoverMovies target;

  @UiThread
  public DiscoverMovies_ViewBinding(DiscoverMovies target, View source) {
    this.target = target;

    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.rlNodataFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNodataFound'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.srl_discover, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverMovies target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscover = null;
    target.rlNodataFound = null;
    target.swipeLayout = null;
  }
}
