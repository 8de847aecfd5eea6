package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event MuteEvent (SDK not served): holds the values the player reports. */
public class MuteEvent extends Event {
    private final boolean mute;

    public MuteEvent(boolean mute) {
        this.mute = mute;
    }
}
