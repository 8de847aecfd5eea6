/*
 * Defines the calls the page's JavaScript makes on a media provider: loading, play, pause, stop
 * and seek, track and quality selection, and polling of position, duration and buffer. Every
 * method is marked @JavascriptInterface, so each one can be called from the WebView once the
 * object is registered there.
 */
package com.longtailvideo.jwplayer.core.provider;

import android.webkit.JavascriptInterface;

/**
 * A contract to satisfy a Video Provider which the player
 * delegates to in order to play media.
 */
public interface Provider {

    @JavascriptInterface
    void setProviderId(String pId);

    @JavascriptInterface
    int getBufferPercentage();

    @JavascriptInterface
    String getProviderId();

    @JavascriptInterface
    float getPositionJS();

    @JavascriptInterface
    float getDurationJS();

    @JavascriptInterface
    float getCurrentPositionJS();

    @JavascriptInterface
    String getAudioTracks();

    @JavascriptInterface
    String getQualityLevels();

    @JavascriptInterface
    int getCurrentAudioTrack();

    @JavascriptInterface
    void setCurrentAudioTrack(int index);

    @JavascriptInterface
    void setSubtitlesTrack(int index);

    @JavascriptInterface
    void setCurrentQuality(int index);

    /**
     * Returns the polled values together as one JSON text.
     */
    @JavascriptInterface
    String getWebTickData();

    /**
     * The fourth parameter is named protocol here, while the implementations name it sourceType
     * and store it as the source type.
     */
    @JavascriptInterface
    void load(String playlistItemJson, String mediaSource, String webUrl, String protocol, String params, boolean isLivePlayback, float startPosition, boolean autoPlay, float duration);

    @JavascriptInterface
    void seek(float pos);

    @JavascriptInterface
    boolean supports(String src);

    @JavascriptInterface
    boolean isAudioFile();

    @JavascriptInterface
    int getTickInterval();

    @JavascriptInterface
    void play();

    @JavascriptInterface
    void pause();

    @JavascriptInterface
    void stop();

    @JavascriptInterface
    void setPlaybackRate(float rate);

    @JavascriptInterface
    void mute(boolean state);

    @JavascriptInterface
    boolean setFullscreen(boolean state);

}
