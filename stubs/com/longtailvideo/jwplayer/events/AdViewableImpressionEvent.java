package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import org.json.JSONObject;

/** Stand-in for the JW Player SDK event AdViewableImpressionEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdViewableImpressionEvent extends Event {
    public AdViewableImpressionEvent(int skipOffset, JSONObject adSchedule, String id, String tag, AdSource client, AdPosition adPosition, String offset, int witem, int wcount, String adBreakId, String adPlayId, int viewable, String creativeType, String type) {
    }
}
