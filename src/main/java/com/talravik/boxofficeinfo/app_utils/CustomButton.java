/*
 * Keeps its child view above a Snackbar by shifting the child up while the Snackbar is shown.
 */
package com.talravik.boxofficeinfo.app_utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class CustomButton  extends CoordinatorLayout.Behavior {

    /**
     * CoordinatorLayout builds a DefaultBehavior (CustomAppButton's) through this constructor.
     */
    public CustomButton() {
    }


    public CustomButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final View child, final View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }
    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, final View dependency) {
        // For example, a 48 px Snackbar still offset by 48 yields 0, so there is no shift. At
        // offset 0 it yields -48, lifting the child 48 px. The min keeps the value at or below 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

}
