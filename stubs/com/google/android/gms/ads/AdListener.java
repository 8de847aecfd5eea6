/*
 * Stand-in for com.google.android.gms.ads.AdListener (play-services-ads, which no registry serves).
 * The callbacks an ad view or ad loader reports to; each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
