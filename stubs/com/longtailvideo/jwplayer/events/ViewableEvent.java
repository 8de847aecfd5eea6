package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event ViewableEvent (SDK not served): holds the values the player reports. */
public class ViewableEvent extends Event {
    private final boolean viewable;

    public ViewableEvent(boolean viewable) {
        this.viewable = viewable;
    }

    public boolean getViewability() {
        return viewable;
    }
}
