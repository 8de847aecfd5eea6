package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event BeforeCompleteEvent (SDK not served): holds the values the player reports. */
public class BeforeCompleteEvent extends Event {
    public BeforeCompleteEvent() {
    }
}
