package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;

/** Stand-in for the JW Player SDK event AdClickEvent (SDK not served): holds the values the player reports. */
public class AdClickEvent extends Event {
    private final AdSource client;
    private final String tag;
    private final String creativeType;

    public AdClickEvent(AdSource client, String tag, String creativeType) {
        this.client = client;
        this.tag = tag;
        this.creativeType = creativeType;
    }
}
