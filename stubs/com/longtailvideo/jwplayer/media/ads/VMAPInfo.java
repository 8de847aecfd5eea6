package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONObject;

/** Stand-in for the JW Player SDK type VMAPInfo (SDK not served): the VMAP an ad came from, as the web player reports it. */
public class VMAPInfo {
    private final String adBreakId;
    private final String breakType;
    private final String timeOffset;

    public VMAPInfo(String adBreakId, String breakType, String timeOffset) {
        this.adBreakId = adBreakId;
        this.breakType = breakType;
        this.timeOffset = timeOffset;
    }

    public static VMAPInfo parseJson(JSONObject json) {
        return new VMAPInfo(json.optString("breakId", null), json.optString("breakType", null), json.optString("timeOffset", null));
    }
}
