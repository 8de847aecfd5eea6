/*
 * Callback that receives a timeline together with its manifest object.
 */
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.Timeline;

public interface MessageHandler {
    void onSourceInfo(Timeline timeline, Object manifest);
}
