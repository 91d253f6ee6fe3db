/*
 * ButterKnife view binding for DiscoverTvShows. The constructor looks up three required views in
 * the inflated source and writes them into the fragment's fields. unbind() clears those fields
 * again and can run only once.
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

public class DiscoverTvShows_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while the bindings are live. It is null after unbind(), and that is
   * how a second unbind() is detected.
   */
  private DiscoverTvShows target;

  @UiThread
  public DiscoverTvShows_ViewBinding(DiscoverTvShows target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, findRequiredViewAsType throws an
    // exception that names the field.
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.rlNodataFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNodataFound'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.srl_discover, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTvShows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() call hits the
    // IllegalStateException above.
    this.target = null;

    target.rvDiscover = null;
    target.rlNodataFound = null;
    target.swipeLayout = null;
  }
}
