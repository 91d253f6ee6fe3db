/*
 * Sets and clears the bound view fields of PersonMoviesFragment. The constructor finds each id in
 * the inflated view and casts it to the field's type, and unbind nulls them again.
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

public class PersonMoviesFragment_ViewBinding implements Unbinder {
  private PersonMoviesFragment target;

  @UiThread
  public PersonMoviesFragment_ViewBinding(PersonMoviesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.rlNoRsultFound = Utils.findRequiredViewAsType(source, R.id.rl_no_rsult_found, "field 'rlNoRsultFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMoviesFragment target = this.target;
    // The target is cleared before the fields, so unbind works at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscover = null;
    target.pbLoad = null;
    target.rlNoRsultFound = null;
  }
}
