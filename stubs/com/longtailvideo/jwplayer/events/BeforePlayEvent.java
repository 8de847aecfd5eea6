package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event BeforePlayEvent (SDK not served): holds the values the player reports. */
public class BeforePlayEvent extends Event {
    public BeforePlayEvent() {
    }
}
