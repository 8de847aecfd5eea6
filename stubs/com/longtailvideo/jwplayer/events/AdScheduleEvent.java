package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import java.util.List;
import com.longtailvideo.jwplayer.media.ads.VMAPAdBreak;

/** Stand-in for the JW Player SDK event AdScheduleEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdScheduleEvent extends Event {
    public AdScheduleEvent(AdSource client, List<VMAPAdBreak> adBreaks, String tag) {
    }
}
