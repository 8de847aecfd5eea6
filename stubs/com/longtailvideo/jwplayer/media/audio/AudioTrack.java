package com.longtailvideo.jwplayer.media.audio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK audio track (SDK not served): one audio track the web player lists; nothing reads its values, so it keeps none. */
public class AudioTrack {
    /** The tracks of the "tracks" array of an audio tracks event. */
    public static List<AudioTrack> parseJson(JSONObject json) {
        List<AudioTrack> tracks = new ArrayList<>();
        JSONArray array = json.optJSONArray("tracks");
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) tracks.add(new AudioTrack());
        }
        return tracks;
    }
}
