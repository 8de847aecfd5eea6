package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event SharingOpenEvent (SDK not served): holds the values the player reports. */

public class SharingOpenEvent extends Event {
    public SharingOpenEvent() {
    }
}
