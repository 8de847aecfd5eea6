/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.media.playlists;

import org.json.JSONException;
import org.json.JSONObject;

/** One source of a playlist item, as the web player sends it ({"file": ..., "type": ...}); only its type is read, so only it is kept. */
public class MediaSource {
    private final MediaType type;

    public MediaSource(MediaType type) {
        this.type = type;
    }

    /** Null when the source has no known type. */
    public MediaType getType() {
        return type;
    }

    public static MediaSource parseJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new MediaSource(MediaType.fromString(object.optString("type", null)));
    }
}
