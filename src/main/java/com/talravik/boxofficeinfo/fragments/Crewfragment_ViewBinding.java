/*
 * Fills Crewfragment's four bound view fields by id from the inflated layout, and nulls them in
 * unbind. ButterKnife.bind in Crewfragment.onCreateView returns this object, and onDestroyView
 * calls its unbind. It binds the same ids as Castfragment_ViewBinding, so both fragments share
 * cast_cre_fragment_layout.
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

public class Crewfragment_ViewBinding implements Unbinder {
  private Crewfragment target;

  @UiThread
  public Crewfragment_ViewBinding(Crewfragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type, so binding fails on
    // any layout mismatch.
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.rlNoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNoRsultFound'", RelativeLayout.class);
    target.noResultFound = Utils.findRequiredView(source, R.id.view_noresult, "field 'noResultFound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Crewfragment target = this.target;
    // target is cleared on the first unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscover = null;
    target.pbLoad = null;
    target.rlNoRsultFound = null;
    target.noResultFound = null;
  }
}
