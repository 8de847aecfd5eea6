/*
 * Plays a fixed list of ad tag URLs one after another through an AdController. The constructor
 * requests the first URL at once, and each advance() loads and requests the next one until the
 * list runs out.
 */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;

final public class AdUrlSequence implements AdScheduler {
    
    public String[] urls;
    public int index = 0;
    
    public AdController controller;


    public AdUrlSequence(AdController controller, String... urls) {
        this.controller = controller;
        this.urls = urls;

        // Construction already starts the first ad request, so the controller must be ready to
        // load tags before this object is built.
        requestUrl(index);
    }

    public final void requestUrl(int index) {
        controller.loadAdTag(urls[index], AdPosition.API, "");
        controller.requestAds();
    }

    @Override
    public void onAdvertisingConfigured(AdvertisingBase ads, List<PlaylistItem> playlist) {

    }

    @Override
    public void onCuePointsChanged(List<Float> cueTimes) {

    }

    @Override
    public void onPlaybackReset() {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean canSkip() {
        return false;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isPlaybackBlocked() {
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public boolean isExhausted() {
        // True once index reaches the last URL. For example, with three URLs, index 1 gives 1 > 1,
        // which is false, and index 2 gives true.
        return index > urls.length - 2;
    }

    @Override
    public void advance() {
        index++;
        // Past the end, the index still grows but nothing is requested.
        if (index < urls.length) {
            requestUrl(index);
        }
    }

    @Override
    public void skipToEnd() {
        // Jumps past the last URL without requesting anything, so isExhausted() returns true.
        index = urls.length;
    }
}
