package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdRequestEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdRequestEvent extends Event {
    public AdRequestEvent(AdPosition adPosition, AdSource client, String offset, String tag) {
    }
}
