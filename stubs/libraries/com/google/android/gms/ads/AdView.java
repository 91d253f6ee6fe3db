/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView). The ad service is
 * not rebuilt: this is a plain, empty view that layouts can hold; loadAd fetches and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
