package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event SeekedEvent (SDK not served): holds the values the player reports. */
public class SeekedEvent extends Event {
    private final double position;

    public SeekedEvent(double position) {
        this.position = position;
    }

    public double getPosition() {
        return position;
    }
}
