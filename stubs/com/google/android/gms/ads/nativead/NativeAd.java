/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads, which no registry
 * serves). Holds only the image asset type the app reads (its URI).
 */
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
