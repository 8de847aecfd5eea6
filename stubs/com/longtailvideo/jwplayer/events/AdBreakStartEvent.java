package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdBreakStartEvent (SDK not served): of the values the player reports, keeps the one the app reads. */
public class AdBreakStartEvent extends Event {
    private final AdSource client;

    public AdBreakStartEvent(AdPosition adPosition, AdSource client) {
        this.client = client;
    }

    public AdSource getClient() {
        return client;
    }
}
