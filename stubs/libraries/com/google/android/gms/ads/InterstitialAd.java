/*
 * Stand-in for the ad service's full-screen ad (com.google.android.gms.ads.InterstitialAd). The ad
 * service is not rebuilt: loadAd fetches nothing, so the listener is never called and show() shows
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
