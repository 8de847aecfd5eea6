package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event FirstFrameEvent (SDK not served): holds the values the player reports. */
public class FirstFrameEvent extends Event {
    private final double loadTime;

    public FirstFrameEvent(double loadTime) {
        this.loadTime = loadTime;
    }
}
