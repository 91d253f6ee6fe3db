/*
 * Connects UpComingMoviesActivity's @BindView fields to its layout and routes clicks on iv_back
 * and tv_no_internet to onViewClicked, matching the activity's @OnClick list. The two clickable
 * views are kept in fields so unbind can remove their listeners. unbind nulls every bound field
 * and may be called only once.
 */
package com.talravik.boxofficeinfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talravik.boxofficeinfo.R;

public class UpComingMoviesActivity_ViewBinding implements Unbinder {
  private UpComingMoviesActivity target;

  private View view7f09006d;

  private View view7f090128;

  @UiThread
  public UpComingMoviesActivity_ViewBinding(UpComingMoviesActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpComingMoviesActivity_ViewBinding(final UpComingMoviesActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvtittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvtittle'", TextView.class);
    // Looked up untyped first, so the same view can be cast into ivBack, kept for unbind and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvMovies = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'rvMovies'", RecyclerView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    // viewnoInternet and view are plain Views, so no type check is made for them.
    target.viewnoInternet = Utils.findRequiredView(source, R.id.view_internet, "field 'viewnoInternet'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgProgressBall = Utils.findRequiredViewAsType(source, R.id.img_progress_ball, "field 'imgProgressBall'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_no_internet, "field 'tvNoInternet' and method 'onViewClicked'");
    target.tvNoInternet = Utils.castView(view, R.id.tv_no_internet, "field 'tvNoInternet'", TextView.class);
    view7f090128 = view;
    // The listener passes the tapped view on, which is how the switch in onViewClicked tells back
    // apart from retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpComingMoviesActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvtittle = null;
    target.ivBack = null;
    target.toolbar = null;
    target.rvMovies = null;
    target.tvTryAgain = null;
    target.viewnoInternet = null;
    target.view = null;
    target.imgProgressBall = null;
    target.tvNoInternet = null;

    // Removing the listeners drops their references to the activity.
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
