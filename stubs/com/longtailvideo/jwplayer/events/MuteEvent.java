package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event MuteEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class MuteEvent extends Event {
    public MuteEvent(boolean mute) {
    }
}
