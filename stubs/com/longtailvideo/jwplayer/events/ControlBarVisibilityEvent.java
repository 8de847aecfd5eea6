package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event ControlBarVisibilityEvent (SDK not served): holds the values the player reports. */

public class ControlBarVisibilityEvent extends Event {
    private final boolean visible;

    public ControlBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
