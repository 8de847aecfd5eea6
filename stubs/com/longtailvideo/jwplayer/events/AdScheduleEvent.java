package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import java.util.List;
import com.longtailvideo.jwplayer.media.ads.VMAPAdBreak;

/** Stand-in for the JW Player SDK event AdScheduleEvent (SDK not served): holds the values the player reports. */
public class AdScheduleEvent extends Event {
    private final AdSource client;
    private final List<VMAPAdBreak> adBreaks;
    private final String tag;

    public AdScheduleEvent(AdSource client, List<VMAPAdBreak> adBreaks, String tag) {
        this.client = client;
        this.adBreaks = adBreaks;
        this.tag = tag;
    }
}
