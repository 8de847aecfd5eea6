package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event SetupErrorEvent (SDK not served): holds the values the player reports. */
public class SetupErrorEvent extends Event {
    private final String message;

    public SetupErrorEvent(String message) {
        this.message = message;
    }
}
