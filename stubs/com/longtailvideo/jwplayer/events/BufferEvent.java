package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

/** Stand-in for the JW Player SDK event BufferEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class BufferEvent extends Event {
    public BufferEvent(PlayerState oldState) {
    }
}
