package com.longtailvideo.jwplayer.media.adaptive;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK quality level (SDK not served): one rendition the player can show. */
public class QualityLevel {
    private final int bitrate;
    private int trackIndex = -1;

    public QualityLevel(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public static QualityLevel fromJson(JSONObject json) {
        return new QualityLevel(json.optInt("bitrate", 0));
    }

    /** The levels of the "levels" array of a levels event. */
    public static List<QualityLevel> parseJson(JSONObject json) {
        List<QualityLevel> levels = new ArrayList<>();
        JSONArray array = json.optJSONArray("levels");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject level = array.optJSONObject(i);
            if (level != null) levels.add(fromJson(level));
        }
        return levels;
    }
}
