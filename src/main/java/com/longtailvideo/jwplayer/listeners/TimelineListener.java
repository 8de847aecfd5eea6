/*
 * Callback that receives playback parameters, despite the parameter's name.
 */
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.PlaybackParameters;

public interface TimelineListener {
    void onMediaTimeline(PlaybackParameters timeline);
}
