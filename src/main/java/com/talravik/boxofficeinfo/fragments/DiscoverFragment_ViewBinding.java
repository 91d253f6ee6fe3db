/*
 * Assigns to a DiscoverFragment the five views it needs from an inflated layout, and clears them
 * again on unbind; the constructor fails if any id is missing or has the wrong view type.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing view reports which field it was meant for.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.sp_year, "field 'spYear'", Spinner.class);
    target.spPoplarity = Utils.findRequiredViewAsType(source, R.id.sp_poplarity, "field 'spPoplarity'", Spinner.class);
    target.spGenres = Utils.findRequiredViewAsType(source, R.id.sp_genres, "field 'spGenres'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.spYear = null;
    target.spPoplarity = null;
    target.spGenres = null;
  }
}
