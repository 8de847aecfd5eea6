/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeCustomFormatAd (play-services-ads, which
 * no registry serves). Holds the members the app calls: the text and image assets of a custom
 * native ad, looked up by asset name, the click and impression reports, and the listeners an
 * AdLoader takes.
 */
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void performClick(String assetName);

    void recordImpression();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
