package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import java.util.List;
import com.longtailvideo.jwplayer.media.playlists.MediaFile;
import com.longtailvideo.jwplayer.media.ads.AdCompanion;

/** Stand-in for the JW Player SDK event AdMetaEvent (SDK not served): holds the values the player reports. */
public class AdMetaEvent extends Event {
    private final AdSource client;
    private final String adBreakId;
    private final String adPlayId;
    private final String offset;
    private final String id;
    private final String tag;
    private final AdPosition adPosition;
    private final int sequence;
    private final int witem;
    private final int wcount;
    private final String adSystem;
    private final int skipOffset;
    private final AdScheduleFromEvent adSchedule;
    private final String adTitle;
    private final String description;
    private final String adId;
    private final String creativeId;
    private final String creativeAdId;
    private final Boolean conditionalAdOptOut;
    private final int vastVersion;
    private final String clickThroughUrl;
    private final String linear;
    private final Boolean mediaFileCompliance;
    private final String[] nonComplianceReasons;
    private final MediaFile mediaFile;
    private final boolean viewable;
    private final String creativeType;
    private final String[] categories;
    private final String adMessage;
    private final List<AdCompanion> companions;
    private final String skipMessage;
    private final String skipText;
    private final String type;
    private final String universalAdIdRegistry;
    private final String universalAdIdValue;

    public AdMetaEvent(AdSource client, String adBreakId, String adPlayId, String offset, String id, String tag, AdPosition adPosition, int sequence, int witem, int wcount, String adSystem, int skipOffset, AdScheduleFromEvent adSchedule, String adTitle, String description, String adId, String creativeId, String creativeAdId, Boolean conditionalAdOptOut, int vastVersion, String clickThroughUrl, String linear, Boolean mediaFileCompliance, String[] nonComplianceReasons, MediaFile mediaFile, boolean viewable, String creativeType, String[] categories, String adMessage, List<AdCompanion> companions, String skipMessage, String skipText, String type, String universalAdIdRegistry, String universalAdIdValue) {
        this.client = client;
        this.adBreakId = adBreakId;
        this.adPlayId = adPlayId;
        this.offset = offset;
        this.id = id;
        this.tag = tag;
        this.adPosition = adPosition;
        this.sequence = sequence;
        this.witem = witem;
        this.wcount = wcount;
        this.adSystem = adSystem;
        this.skipOffset = skipOffset;
        this.adSchedule = adSchedule;
        this.adTitle = adTitle;
        this.description = description;
        this.adId = adId;
        this.creativeId = creativeId;
        this.creativeAdId = creativeAdId;
        this.conditionalAdOptOut = conditionalAdOptOut;
        this.vastVersion = vastVersion;
        this.clickThroughUrl = clickThroughUrl;
        this.linear = linear;
        this.mediaFileCompliance = mediaFileCompliance;
        this.nonComplianceReasons = nonComplianceReasons;
        this.mediaFile = mediaFile;
        this.viewable = viewable;
        this.creativeType = creativeType;
        this.categories = categories;
        this.adMessage = adMessage;
        this.companions = companions;
        this.skipMessage = skipMessage;
        this.skipText = skipText;
        this.type = type;
        this.universalAdIdRegistry = universalAdIdRegistry;
        this.universalAdIdValue = universalAdIdValue;
    }
}
