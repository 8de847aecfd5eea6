package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

/** Stand-in for the JW Player SDK event AdPauseEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdPauseEvent extends Event {
    public AdPauseEvent(String creativeType, PlayerState newState, PlayerState oldState, String tag) {
    }
}
