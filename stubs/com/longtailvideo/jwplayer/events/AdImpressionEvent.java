package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.playlists.MediaFile;
import com.longtailvideo.jwplayer.media.ads.VMAPInfo;

/** Stand-in for the JW Player SDK event AdImpressionEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdImpressionEvent extends Event {
    public AdImpressionEvent(AdPosition adPosition, String adSystem, String adTitle, String adId, String clickThroughUrl, AdSource client, String creativeType, String linear, MediaFile mediaFile, String tag, String vastVersion, String wrapper, VMAPInfo vmapInfo, String universalAdIdRegistry, String universalAdIdValue, Boolean conditionalAdOptOut, String[] categories, Boolean mediaFileCompliance, String[] nonComplianceReasons, String creativeId, String creativeAdId) {
    }
}
