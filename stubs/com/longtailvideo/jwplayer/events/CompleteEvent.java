package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event CompleteEvent (SDK not served): holds the values the player reports. */
public class CompleteEvent extends Event {
    public CompleteEvent() {
    }
}
