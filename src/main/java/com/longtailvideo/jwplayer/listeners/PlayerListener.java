/*
 * Callbacks for playback state changes, completion, errors and video size changes.
 */
package com.longtailvideo.jwplayer.listeners;

public interface PlayerListener {
    void onStateChanged(boolean playWhenReady, int state);
    void onComplete();
    void onError(Exception e);
    void onVideoSize(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio);
}
