package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

/** Stand-in for the JW Player SDK event IdleEvent (SDK not served): holds the values the player reports. */
public class IdleEvent extends Event {
    private final PlayerState oldState;

    public IdleEvent(PlayerState oldState) {
        this.oldState = oldState;
    }
}
