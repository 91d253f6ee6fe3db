/*
 * Binds the three view fields of PersonatvShowsFragment from its inflated layout and nulls them on
 * unbind. The lookups fail fast when an id is absent or has the wrong view type.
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

public class PersonatvShowsFragment_ViewBinding implements Unbinder {
  private PersonatvShowsFragment target;

  @UiThread
  public PersonatvShowsFragment_ViewBinding(PersonatvShowsFragment target, View source) {
    this.target = target;

    // Throws when rv_discover is missing or is not a RecyclerView; the same holds for the two
    // lines below.
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.rlNoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNoRsultFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonatvShowsFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscover = null;
    target.pbLoad = null;
    target.rlNoRsultFound = null;
  }
}
