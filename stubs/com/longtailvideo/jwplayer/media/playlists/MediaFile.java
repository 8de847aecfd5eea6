package com.longtailvideo.jwplayer.media.playlists;

import org.json.JSONObject;

/** Stand-in for the JW Player SDK type MediaFile (SDK not served): one media file of an item or ad. */
public class MediaFile {
    private final String file;
    private final String type;

    public MediaFile(String file, String type) {
        this.file = file;
        this.type = type;
    }

    /** Null when there is no media file object. */
    public static MediaFile fromJson(JSONObject json) {
        if (json == null) return null;
        return new MediaFile(json.optString("file", null), json.optString("type", null));
    }
}
