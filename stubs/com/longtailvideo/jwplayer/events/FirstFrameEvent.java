package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event FirstFrameEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class FirstFrameEvent extends Event {
    public FirstFrameEvent(double loadTime) {
    }
}
