package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event SeekEvent (SDK not served): holds the values the player reports. */
public class SeekEvent extends Event {
    private final double position;
    private final double offset;

    public SeekEvent(double position, double offset) {
        this.position = position;
        this.offset = offset;
    }
}
