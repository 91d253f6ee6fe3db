/*
 * Fills Imagesfragment's three view fields from the inflated layout by resource id. unbind nulls
 * them again and releases the fragment. A lookup fails if an id is missing or its view has another
 * type. A second call to unbind throws IllegalStateException, because the target reference is
 * already null.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class Imagesfragment_ViewBinding implements Unbinder {
  private Imagesfragment target;

  @UiThread
  public Imagesfragment_ViewBinding(Imagesfragment target, View source) {
    this.target = target;

    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.rlNoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNoRsultFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Imagesfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the guard above.
    this.target = null;

    target.rvDiscover = null;
    target.pbLoad = null;
    target.rlNoRsultFound = null;
  }
}
