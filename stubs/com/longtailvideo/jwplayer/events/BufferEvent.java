package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

/** Stand-in for the JW Player SDK event BufferEvent (SDK not served): holds the values the player reports. */
public class BufferEvent extends Event {
    private final PlayerState oldState;

    public BufferEvent(PlayerState oldState) {
        this.oldState = oldState;
    }
}
