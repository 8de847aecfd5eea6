package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import java.util.List;
import com.longtailvideo.jwplayer.media.playlists.MediaFile;
import com.longtailvideo.jwplayer.media.ads.AdCompanion;

/** Stand-in for the JW Player SDK event AdMetaEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdMetaEvent extends Event {
    public AdMetaEvent(AdSource client, String adBreakId, String adPlayId, String offset, String id, String tag, AdPosition adPosition, int sequence, int witem, int wcount, String adSystem, int skipOffset, AdScheduleFromEvent adSchedule, String adTitle, String description, String adId, String creativeId, String creativeAdId, Boolean conditionalAdOptOut, int vastVersion, String clickThroughUrl, String linear, Boolean mediaFileCompliance, String[] nonComplianceReasons, MediaFile mediaFile, boolean viewable, String creativeType, String[] categories, String adMessage, List<AdCompanion> companions, String skipMessage, String skipText, String type, String universalAdIdRegistry, String universalAdIdValue) {
    }
}
