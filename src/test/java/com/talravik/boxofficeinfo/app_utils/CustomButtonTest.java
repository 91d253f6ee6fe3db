/*
 * Checks the CoordinatorLayout behaviour found on CustomAppButton's layout params. It should
 * depend on a Snackbar's layout but not on a plain view, and it sets the button's translation to
 * the snackbar's translation minus its height, capped at zero.
 */
package com.talravik.boxofficeinfo.app_utils;

import android.app.Activity;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomButtonTest {

    @Test
    public void theButtonLiftsBySnackbarHeightAndNeverDropsBelowRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.design.R.style.Theme_AppCompat);
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        CustomAppButton button = new CustomAppButton(activity);
        parent.addView(button, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Snackbar.SnackbarLayout snackbar = new Snackbar.SnackbarLayout(activity);
        parent.addView(snackbar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        activity.setContentView(parent);
        // Measuring and laying out at 480 by 800 gives the snackbar its 120-pixel height, the
        // value the behaviour subtracts.
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 800);

        // The button's behaviour comes from its class annotation.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) button.getLayoutParams()).getBehavior();
        assertTrue(behavior instanceof CustomButton);
        assertTrue(behavior.layoutDependsOn(parent, button, snackbar));
        assertFalse(behavior.layoutDependsOn(parent, button, new View(activity)));

        snackbar.setTranslationY(0);
        behavior.onDependentViewChanged(parent, button, snackbar);
        // Snackbar fully up: 0 minus 120 lifts the button by -120.
        assertEquals(-120f, button.getTranslationY(), 0f);

        snackbar.setTranslationY(40);
        behavior.onDependentViewChanged(parent, button, snackbar);
        // Snackbar partly down: 40 minus 120 gives -80.
        assertEquals(-80f, button.getTranslationY(), 0f);

        snackbar.setTranslationY(300);
        behavior.onDependentViewChanged(parent, button, snackbar);
        // Snackbar fully off: 300 minus 120 would be +180, which would push the button below its
        // rest place, so it stays at 0.
        assertEquals(0f, button.getTranslationY(), 0f);
    }
}
