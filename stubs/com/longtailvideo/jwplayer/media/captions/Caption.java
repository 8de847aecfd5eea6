package com.longtailvideo.jwplayer.media.captions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK caption track (SDK not served): one captions track the web player lists; nothing reads its values, so it keeps none. */
public class Caption {
    /** The tracks of the "tracks" array of a captions list event. */
    public static List<Caption> listFromJson(String json) throws JSONException {
        List<Caption> captions = new ArrayList<>();
        JSONArray array = new JSONObject(json).optJSONArray("tracks");
        for (int i = 0; array != null && i < array.length(); i++) {
            captions.add(new Caption());
        }
        return captions;
    }
}
