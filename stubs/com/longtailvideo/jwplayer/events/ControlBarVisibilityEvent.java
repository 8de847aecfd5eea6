package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event ControlBarVisibilityEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class ControlBarVisibilityEvent extends Event {
    public ControlBarVisibilityEvent(boolean visible) {
    }
}
