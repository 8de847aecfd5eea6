package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AdStartedEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdStartedEvent extends Event {
    public AdStartedEvent(String tag, String creativeType) {
    }
}
