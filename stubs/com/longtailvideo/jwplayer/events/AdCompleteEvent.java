package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;

/** Stand-in for the JW Player SDK event AdCompleteEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdCompleteEvent extends Event {
    public AdCompleteEvent(AdSource client, String tag, String creativeType) {
    }
}
