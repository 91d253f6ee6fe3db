/*
 * Fills Castfragment's four bound view fields by id from the inflated layout, and nulls them again
 * in unbind. ButterKnife.bind in Castfragment.onCreateView returns this object, and onDestroyView
 * calls its unbind. After unbind the fragment holds no view references, and the binding keeps no
 * target.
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

public class Castfragment_ViewBinding implements Unbinder {
  private Castfragment target;

  @UiThread
  public Castfragment_ViewBinding(Castfragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, so cast_cre_fragment_layout must contain all
    // four ids with matching view types.
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.noResultFound = Utils.findRequiredView(source, R.id.view_noresult, "field 'noResultFound'");
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.rlNoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNoRsultFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Castfragment target = this.target;
    // target is the only state, so a second unbind is detected here and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscover = null;
    target.noResultFound = null;
    target.pbLoad = null;
    target.rlNoRsultFound = null;
  }
}
