package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event ControlsEvent (SDK not served): holds the values the player reports. */

public class ControlsEvent extends Event {
    private final boolean controls;

    public ControlsEvent(boolean controls) {
        this.controls = controls;
    }
}
