/*
 * Stand-in for the ad service's listener (com.google.android.gms.ads.AdListener). The stand-in
 * service never loads an ad, so none of these callbacks is called.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
