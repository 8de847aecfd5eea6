package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;

/** Stand-in for the JW Player SDK event AdSkippedEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdSkippedEvent extends Event {
    public AdSkippedEvent(AdSource client, String creativeType, String tag) {
    }
}
