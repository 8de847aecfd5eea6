package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event RelatedCloseEvent (SDK not served): holds the values the player reports. */

public class RelatedCloseEvent extends Event {
    private final String method;

    public RelatedCloseEvent(String method) {
        this.method = method;
    }
}
