package com.longtailvideo.jwplayer.events;

import java.util.List;
import com.longtailvideo.jwplayer.media.ads.AdCompanion;

/** Stand-in for the JW Player SDK event AdCompanionsEvent (SDK not served): holds the values the player reports. */
public class AdCompanionsEvent extends Event {
    private final String tag;
    private final List<AdCompanion> companions;

    public AdCompanionsEvent(String tag, List<AdCompanion> companions) {
        this.tag = tag;
        this.companions = companions;
    }
}
