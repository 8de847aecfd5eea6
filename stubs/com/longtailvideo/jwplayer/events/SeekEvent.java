package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event SeekEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class SeekEvent extends Event {
    public SeekEvent(double position, double offset) {
    }
}
