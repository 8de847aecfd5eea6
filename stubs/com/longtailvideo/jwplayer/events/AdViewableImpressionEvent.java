package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import org.json.JSONObject;

/** Stand-in for the JW Player SDK event AdViewableImpressionEvent (SDK not served): holds the values the player reports. */
public class AdViewableImpressionEvent extends Event {
    private final int skipOffset;
    private final JSONObject adSchedule;
    private final String id;
    private final String tag;
    private final AdSource client;
    private final AdPosition adPosition;
    private final String offset;
    private final int witem;
    private final int wcount;
    private final String adBreakId;
    private final String adPlayId;
    private final int viewable;
    private final String creativeType;
    private final String type;

    public AdViewableImpressionEvent(int skipOffset, JSONObject adSchedule, String id, String tag, AdSource client, AdPosition adPosition, String offset, int witem, int wcount, String adBreakId, String adPlayId, int viewable, String creativeType, String type) {
        this.skipOffset = skipOffset;
        this.adSchedule = adSchedule;
        this.id = id;
        this.tag = tag;
        this.client = client;
        this.adPosition = adPosition;
        this.offset = offset;
        this.witem = witem;
        this.wcount = wcount;
        this.adBreakId = adBreakId;
        this.adPlayId = adPlayId;
        this.viewable = viewable;
        this.creativeType = creativeType;
        this.type = type;
    }
}
