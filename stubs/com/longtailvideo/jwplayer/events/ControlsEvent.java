package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event ControlsEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class ControlsEvent extends Event {
    public ControlsEvent(boolean controls) {
    }
}
