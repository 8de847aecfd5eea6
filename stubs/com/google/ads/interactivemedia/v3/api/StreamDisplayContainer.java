/* Stand-in for the Google IMA SDK (com.google.ads.interactivemedia, not served): only the members the player code calls; no ad service (the compiled player code requests no stream). */
package com.google.ads.interactivemedia.v3.api;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

public class StreamDisplayContainer {
    private VideoStreamPlayer videoStreamPlayer;
    private ViewGroup adContainer;

    public VideoStreamPlayer getVideoStreamPlayer() {
        return videoStreamPlayer;
    }

    public void setVideoStreamPlayer(VideoStreamPlayer videoStreamPlayer) {
        this.videoStreamPlayer = videoStreamPlayer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public void registerVideoControlsOverlay(View view) {
    }
}
