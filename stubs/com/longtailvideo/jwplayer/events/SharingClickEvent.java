package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event SharingClickEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class SharingClickEvent extends Event {
    public SharingClickEvent(String method) {
    }
}
