package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event CaptionsChangedEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class CaptionsChangedEvent extends Event {
    public CaptionsChangedEvent(int currentTrack) {
    }
}
