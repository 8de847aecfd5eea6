package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event DisplayClickEvent (SDK not served): holds the values the player reports. */

public class DisplayClickEvent extends Event {
    public DisplayClickEvent() {
    }
}
