/*
 * A compat button that, inside a CoordinatorLayout, gets CustomButton as its default behavior, so
 * it moves up when a Snackbar appears.
 */
package com.talravik.boxofficeinfo.app_utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * This applies only when the layout gives the view no behavior of its own.
 */
@CoordinatorLayout.DefaultBehavior(CustomButton.class)
public class CustomAppButton extends AppCompatButton {

    public CustomAppButton(final Context context) {
        super(context);
    }

    public CustomAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
