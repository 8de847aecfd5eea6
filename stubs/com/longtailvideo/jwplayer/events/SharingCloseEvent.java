package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event SharingCloseEvent (SDK not served): holds the values the player reports. */

public class SharingCloseEvent extends Event {
    public SharingCloseEvent() {
    }
}
