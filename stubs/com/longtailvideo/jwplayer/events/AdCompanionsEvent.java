package com.longtailvideo.jwplayer.events;

import java.util.List;
import com.longtailvideo.jwplayer.media.ads.AdCompanion;

/** Stand-in for the JW Player SDK event AdCompanionsEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdCompanionsEvent extends Event {
    public AdCompanionsEvent(String tag, List<AdCompanion> companions) {
    }
}
