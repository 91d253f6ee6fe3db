/*
 * Assigns PeopleFragment's RecyclerView and ProgressBar fields from the inflated layout by
 * resource id. unbind nulls both and drops the fragment reference, and it throws
 * IllegalStateException if called again. The ad view is not one of these fields.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  @UiThread
  public PeopleFragment_ViewBinding(PeopleFragment target, View source) {
    this.target = target;

    target.rvMovies = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'rvMovies'", RecyclerView.class);
    target.imgProgressBall = Utils.findRequiredViewAsType(source, R.id.img_progress_ball, "field 'imgProgressBall'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields marks the binding as released, so any repeat call fails
    // at the guard.
    this.target = null;

    target.rvMovies = null;
    target.imgProgressBall = null;
  }
}
