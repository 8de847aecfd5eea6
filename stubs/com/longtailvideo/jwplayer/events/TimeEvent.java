package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event TimeEvent (SDK not served): holds the values the player reports. */
public class TimeEvent extends Event {
    private final double position;
    private final double duration;

    public TimeEvent(double position, double duration) {
        this.position = position;
        this.duration = duration;
    }

    public double getPosition() {
        return position;
    }

    public double getDuration() {
        return duration;
    }
}
