package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event WarningEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class WarningEvent extends Event {
    public WarningEvent(String message) {
    }
}
