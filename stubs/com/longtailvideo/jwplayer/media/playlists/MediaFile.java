package com.longtailvideo.jwplayer.media.playlists;

import org.json.JSONObject;

/** Stand-in for the JW Player SDK type MediaFile (SDK not served): one media file of an item or ad; nothing reads its values, so it keeps none. */
public class MediaFile {
    /** Null when there is no media file object. */
    public static MediaFile fromJson(JSONObject json) {
        if (json == null) return null;
        return new MediaFile();
    }
}
