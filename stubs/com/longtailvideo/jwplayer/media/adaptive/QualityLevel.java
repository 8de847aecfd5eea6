package com.longtailvideo.jwplayer.media.adaptive;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK quality level (SDK not served): one rendition the player can show. */
public class QualityLevel {
    private final String label;
    private final int bitrate;
    private final int width;
    private final int height;
    private int trackIndex = -1;

    public QualityLevel(String label, int bitrate, int width, int height) {
        this.label = label;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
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
        return new QualityLevel(json.optString("label", ""), json.optInt("bitrate", 0), json.optInt("width", 0), json.optInt("height", 0));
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
