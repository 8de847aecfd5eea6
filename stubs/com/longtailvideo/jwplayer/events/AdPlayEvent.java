package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

/** Stand-in for the JW Player SDK event AdPlayEvent (SDK not served): of the values the player reports, keeps the one the app reads. */
public class AdPlayEvent extends Event {
    private final PlayerState oldState;

    public AdPlayEvent(String creativeType, PlayerState newState, PlayerState oldState, String tag) {
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
