package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;

/** Stand-in for the JW Player SDK event AdClickEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdClickEvent extends Event {
    public AdClickEvent(AdSource client, String tag, String creativeType) {
    }
}
