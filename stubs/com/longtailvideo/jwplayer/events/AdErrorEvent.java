package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event AdErrorEvent (SDK not served): holds the values the player reports. */
public class AdErrorEvent extends Event {
    private final String tag;
    private final String message;

    public AdErrorEvent(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
