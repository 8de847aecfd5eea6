package com.longtailvideo.jwplayer.listeners;

import e.i.b.b.b0;

/**
 * Receives a media timeline from the player.
 */
public interface TimelineListener {
    void onMediaTimeline(b0 timeline);
}
