package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event AdStartedEvent (SDK not served): holds the values the player reports. */
public class AdStartedEvent extends Event {
    private final String tag;
    private final String creativeType;

    public AdStartedEvent(String tag, String creativeType) {
        this.tag = tag;
        this.creativeType = creativeType;
    }
}
