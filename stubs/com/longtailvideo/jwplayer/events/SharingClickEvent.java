package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event SharingClickEvent (SDK not served): holds the values the player reports. */

public class SharingClickEvent extends Event {
    private final String method;

    public SharingClickEvent(String method) {
        this.method = method;
    }
}
