package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdBreakEndEvent (SDK not served): holds the values the player reports. */
public class AdBreakEndEvent extends Event {
    private final AdPosition adPosition;
    private final AdSource client;

    public AdBreakEndEvent(AdPosition adPosition, AdSource client) {
        this.adPosition = adPosition;
        this.client = client;
    }
}
