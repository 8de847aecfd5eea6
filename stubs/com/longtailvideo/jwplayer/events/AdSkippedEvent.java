package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;

/** Stand-in for the JW Player SDK event AdSkippedEvent (SDK not served): holds the values the player reports. */
public class AdSkippedEvent extends Event {
    private final AdSource client;
    private final String creativeType;
    private final String tag;

    public AdSkippedEvent(AdSource client, String creativeType, String tag) {
        this.client = client;
        this.creativeType = creativeType;
        this.tag = tag;
    }
}
