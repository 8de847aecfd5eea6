/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.media.playlists;

import org.json.JSONException;
import org.json.JSONObject;

/** One source of a playlist item, as the web player sends it ({"file": ..., "type": ...}). */
public class MediaSource {
    private final String file;
    private final MediaType type;

    public MediaSource(String file, MediaType type) {
        this.file = file;
        this.type = type;
    }

    /** Null when the source has no known type. */
    public MediaType getType() {
        return type;
    }

    public static MediaSource parseJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new MediaSource(object.optString("file", null), MediaType.fromString(object.optString("type", null)));
    }
}
