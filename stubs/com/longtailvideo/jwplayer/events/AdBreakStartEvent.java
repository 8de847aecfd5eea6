package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdBreakStartEvent (SDK not served): holds the values the player reports. */
public class AdBreakStartEvent extends Event {
    private final AdPosition adPosition;
    private final AdSource client;

    public AdBreakStartEvent(AdPosition adPosition, AdSource client) {
        this.adPosition = adPosition;
        this.client = client;
    }

    public AdSource getClient() {
        return client;
    }
}
