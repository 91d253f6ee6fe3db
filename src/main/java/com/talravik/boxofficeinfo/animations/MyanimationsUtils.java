package com.talravik.boxofficeinfo.animations;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Entry animation of a list row: the row slides into place, from below when goesDown is true and
 * from above otherwise.
 */
public class MyanimationsUtils {

    public void animate(RecyclerView.ViewHolder holder, boolean goesDown) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "translationY", goesDown ? 200 : -200, 0);
        animator.setDuration(400);
        animator.start();
    }
}
