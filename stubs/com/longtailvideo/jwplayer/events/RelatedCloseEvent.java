package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event RelatedCloseEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class RelatedCloseEvent extends Event {
    public RelatedCloseEvent(String method) {
    }
}
