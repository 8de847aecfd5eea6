package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AdErrorEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdErrorEvent extends Event {
    public AdErrorEvent(String tag, String message) {
    }
}
