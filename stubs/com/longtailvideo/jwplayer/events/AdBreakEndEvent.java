package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;

/** Stand-in for the JW Player SDK event AdBreakEndEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdBreakEndEvent extends Event {
    public AdBreakEndEvent(AdPosition adPosition, AdSource client) {
    }
}
