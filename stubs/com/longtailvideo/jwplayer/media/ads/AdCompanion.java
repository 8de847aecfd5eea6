package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONObject;

/** Stand-in for the JW Player SDK type AdCompanion (SDK not served): one companion ad of an ad event. */
public class AdCompanion {
    private final String type;
    private final String resource;
    private final int width;
    private final int height;

    public AdCompanion(String type, String resource, int width, int height) {
        this.type = type;
        this.resource = resource;
        this.width = width;
        this.height = height;
    }

    public static AdCompanion parseJson(JSONObject json) {
        return new AdCompanion(json.optString("type", null), json.optString("resource", null),
                json.optInt("width", 0), json.optInt("height", 0));
    }
}
