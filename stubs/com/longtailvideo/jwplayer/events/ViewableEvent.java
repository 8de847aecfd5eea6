package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event ViewableEvent (SDK not served): holds the values the player reports. */
public class ViewableEvent extends Event {
    private final int viewable;

    public ViewableEvent(int viewable) {
        this.viewable = viewable;
    }

    public int getViewable() {
        return viewable;
    }
}
