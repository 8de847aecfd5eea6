package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.playlists.MediaFile;
import com.longtailvideo.jwplayer.media.ads.VMAPInfo;

/** Stand-in for the JW Player SDK event AdImpressionEvent (SDK not served): holds the values the player reports. */
public class AdImpressionEvent extends Event {
    private final AdPosition adPosition;
    private final String adSystem;
    private final String adTitle;
    private final String adId;
    private final String clickThroughUrl;
    private final AdSource client;
    private final String creativeType;
    private final String linear;
    private final MediaFile mediaFile;
    private final String tag;
    private final String vastVersion;
    private final String wrapper;
    private final VMAPInfo vmapInfo;
    private final String universalAdIdRegistry;
    private final String universalAdIdValue;
    private final Boolean conditionalAdOptOut;
    private final String[] categories;
    private final Boolean mediaFileCompliance;
    private final String[] nonComplianceReasons;
    private final String creativeId;
    private final String creativeAdId;

    public AdImpressionEvent(AdPosition adPosition, String adSystem, String adTitle, String adId, String clickThroughUrl, AdSource client, String creativeType, String linear, MediaFile mediaFile, String tag, String vastVersion, String wrapper, VMAPInfo vmapInfo, String universalAdIdRegistry, String universalAdIdValue, Boolean conditionalAdOptOut, String[] categories, Boolean mediaFileCompliance, String[] nonComplianceReasons, String creativeId, String creativeAdId) {
        this.adPosition = adPosition;
        this.adSystem = adSystem;
        this.adTitle = adTitle;
        this.adId = adId;
        this.clickThroughUrl = clickThroughUrl;
        this.client = client;
        this.creativeType = creativeType;
        this.linear = linear;
        this.mediaFile = mediaFile;
        this.tag = tag;
        this.vastVersion = vastVersion;
        this.wrapper = wrapper;
        this.vmapInfo = vmapInfo;
        this.universalAdIdRegistry = universalAdIdRegistry;
        this.universalAdIdValue = universalAdIdValue;
        this.conditionalAdOptOut = conditionalAdOptOut;
        this.categories = categories;
        this.mediaFileCompliance = mediaFileCompliance;
        this.nonComplianceReasons = nonComplianceReasons;
        this.creativeId = creativeId;
        this.creativeAdId = creativeAdId;
    }
}
