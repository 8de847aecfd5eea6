package com.longtailvideo.jwplayer.media.playlists;

import com.longtailvideo.jwplayer.media.ads.dai.ImaDaiSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK playlist item (SDK not served): one video and what it shows. */
public class PlaylistItem {
    private final String file;
    private final String image;
    private final String title;
    private final String mediaId;
    private final ImaDaiSettings imaDaiSettings;

    PlaylistItem(Builder builder) {
        this.file = builder.file;
        this.image = builder.image;
        this.title = builder.title;
        this.mediaId = builder.mediaId;
        this.imaDaiSettings = builder.imaDaiSettings;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMediaId() {
        return mediaId;
    }

    public ImaDaiSettings getImaDaiSettings() {
        return imaDaiSettings;
    }

    /** The item a JSON object of the web player describes (file, image, title, mediaid). */
    public static PlaylistItem parseJson(JSONObject json) {
        return new Builder().file(json.optString("file", null)).image(json.optString("image", null))
                .title(json.optString("title", null)).mediaId(json.optString("mediaid", null)).build();
    }

    public static List<PlaylistItem> listFromJson(JSONArray json) throws JSONException {
        List<PlaylistItem> items = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            items.add(parseJson(json.getJSONObject(i)));
        }
        return items;
    }

    /** The items of the "playlist" array of a playlist event. */
    public static List<PlaylistItem> listFromJson(JSONObject json) throws JSONException {
        JSONArray playlist = json.optJSONArray("playlist");
        return playlist == null ? new ArrayList<PlaylistItem>() : listFromJson(playlist);
    }

    public static class Builder {
        private String file;
        private String image;
        private String title;
        private String mediaId;
        private ImaDaiSettings imaDaiSettings;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
