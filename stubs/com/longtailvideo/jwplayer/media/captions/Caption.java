package com.longtailvideo.jwplayer.media.captions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK caption track (SDK not served): one captions track the web player lists. */
public class Caption {
    private final String file;
    private final String label;

    public Caption(String file, String label) {
        this.file = file;
        this.label = label;
    }

    /** The tracks of the "tracks" array of a captions list event. */
    public static List<Caption> listFromJson(String json) throws JSONException {
        List<Caption> captions = new ArrayList<>();
        JSONArray array = new JSONObject(json).optJSONArray("tracks");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject track = array.getJSONObject(i);
            captions.add(new Caption(track.optString("file", null), track.optString("label", null)));
        }
        return captions;
    }
}
