package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONObject;

/** Stand-in for the JW Player SDK type AdCompanion (SDK not served): one companion ad of an ad event; nothing reads its values, so it keeps none. */
public class AdCompanion {
    public static AdCompanion parseJson(JSONObject json) {
        return new AdCompanion();
    }
}
