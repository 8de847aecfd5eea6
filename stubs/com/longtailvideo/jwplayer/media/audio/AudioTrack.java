package com.longtailvideo.jwplayer.media.audio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK audio track (SDK not served): one audio track the web player lists. */
public class AudioTrack {
    private final String name;
    private final String language;
    private final boolean defaultTrack;

    public AudioTrack(String name, String language, boolean defaultTrack) {
        this.name = name;
        this.language = language;
        this.defaultTrack = defaultTrack;
    }

    /** The tracks of the "tracks" array of an audio tracks event. */
    public static List<AudioTrack> parseJson(JSONObject json) {
        List<AudioTrack> tracks = new ArrayList<>();
        JSONArray array = json.optJSONArray("tracks");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject track = array.optJSONObject(i);
            if (track != null) {
                tracks.add(new AudioTrack(track.optString("name", ""), track.optString("language", ""), track.optBoolean("defaulttrack", false)));
            }
        }
        return tracks;
    }
}
