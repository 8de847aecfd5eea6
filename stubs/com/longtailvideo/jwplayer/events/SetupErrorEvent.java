package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event SetupErrorEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class SetupErrorEvent extends Event {
    public SetupErrorEvent() {
    }
}
