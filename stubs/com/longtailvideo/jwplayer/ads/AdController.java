/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.media.ads.AdPosition;

import java.util.List;

/**
 * The player's ad-tag controller. There is no ad service here: a requested tag yields no ads, so
 * requestAds does nothing and neither the tag nor the cue points are kept.
 */
public class AdController {
    public boolean adsStarted;

    public void loadAdTag(String tag, AdPosition position, String offset) {
    }

    public void requestAds() {
    }

    public void requestAds(String tag, AdPosition position, String offset) {
        loadAdTag(tag, position, offset);
        requestAds();
    }

    public void startAds() {
        adsStarted = true;
    }

    public void setCuePoints(List<Float> offsets) {
    }
}
