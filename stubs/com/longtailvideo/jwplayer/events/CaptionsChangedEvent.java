package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event CaptionsChangedEvent (SDK not served): holds the values the player reports. */

public class CaptionsChangedEvent extends Event {
    private final int currentTrack;

    public CaptionsChangedEvent(int currentTrack) {
        this.currentTrack = currentTrack;
    }
}
