package com.longtailvideo.jwplayer.media.meta;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the JW Player SDK stream metadata (SDK not served): what the player knows about the
 * rendition it plays and the ID3 frames of the stream; toString gives the JSON the web player reads.
 */
public class Metadata {
    private final JSONObject values;
    private final List<Id3Frame> id3Metadata;

    private Metadata(Builder builder) {
        values = builder.values;
        id3Metadata = Collections.unmodifiableList(new ArrayList<>(builder.id3Metadata));
    }

    public List<Id3Frame> getId3Metadata() {
        return id3Metadata;
    }

    public int getVideoBitrate() {
        return values.optInt("videoBitrate", -1);
    }

    public int getWidth() {
        return values.optInt("width", -1);
    }

    public int getHeight() {
        return values.optInt("height", -1);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            JSONArray names = values.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                json.put(names.getString(i), values.get(names.getString(i)));
            }
            JSONArray frames = new JSONArray();
            for (Id3Frame frame : id3Metadata) frames.put(frame.toString());
            json.put("id3", frames);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static class Builder {
        private final JSONObject values = new JSONObject();
        private final List<Id3Frame> id3Metadata = new ArrayList<>();

        public Builder() {
        }

        public Builder(Metadata metadata) {
            try {
                JSONArray names = metadata.values.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    values.put(names.getString(i), metadata.values.get(names.getString(i)));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            id3Metadata.addAll(metadata.id3Metadata);
        }

        private Builder put(String key, Object value) {
            try {
                values.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder id3Metadata(List<? extends Id3Frame> frames) {
            id3Metadata.clear();
            id3Metadata.addAll(frames);
            return this;
        }

        public Builder videoBitrate(int bitrate) { return put("videoBitrate", bitrate); }

        public Builder frameRate(float frameRate) { return put("frameRate", (double) frameRate); }

        public Builder height(int height) { return put("height", height); }

        public Builder width(int width) { return put("width", width); }

        public Builder videoId(String id) { return put("videoId", id); }

        public Builder videoMimeType(String mimeType) { return put("videoMimeType", mimeType); }

        public Builder audioChannels(int channels) { return put("audioChannels", channels); }

        public Builder audioSamplingRate(int rate) { return put("audioSamplingRate", rate); }

        public Builder audioBitrate(int bitrate) { return put("audioBitrate", bitrate); }

        public Builder language(String language) { return put("language", language); }

        public Builder audioMimeType(String mimeType) { return put("audioMimeType", mimeType); }

        public Metadata build() {
            return new Metadata(this);
        }
    }
}
