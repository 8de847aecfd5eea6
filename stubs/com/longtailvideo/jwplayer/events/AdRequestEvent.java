package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdRequestEvent (SDK not served): holds the values the player reports. */
public class AdRequestEvent extends Event {
    private final AdPosition adPosition;
    private final AdSource client;
    private final String offset;
    private final String tag;

    public AdRequestEvent(AdPosition adPosition, AdSource client, String offset, String tag) {
        this.adPosition = adPosition;
        this.client = client;
        this.offset = offset;
        this.tag = tag;
    }
}
