package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdBreakIgnoredEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdBreakIgnoredEvent extends Event {
    public AdBreakIgnoredEvent(AdPosition adPosition, AdSource client) {
    }
}
