/* Stand-in for the Google IMA SDK (com.google.ads.interactivemedia, not served): only the members the player code calls; no ad service (the compiled player code requests no stream). */
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();

    enum AdEventType {
        AD_BREAK_STARTED, AD_BREAK_ENDED, CUEPOINTS_CHANGED, PAUSED, RESUMED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
