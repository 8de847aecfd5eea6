package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;

/** Stand-in for the JW Player SDK event AdTimeEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdTimeEvent extends Event {
    public AdTimeEvent(AdSource client, String creativeType, double duration, double position, int sequence, String tag) {
    }
}
