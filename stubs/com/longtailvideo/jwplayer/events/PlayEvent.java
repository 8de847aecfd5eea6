package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

/** Stand-in for the JW Player SDK event PlayEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class PlayEvent extends Event {
    public PlayEvent(PlayerState oldState) {
    }
}
