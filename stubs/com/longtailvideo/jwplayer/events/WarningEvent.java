package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event WarningEvent (SDK not served): holds the values the player reports. */
public class WarningEvent extends Event {
    private final String message;

    public WarningEvent(String message) {
        this.message = message;
    }
}
