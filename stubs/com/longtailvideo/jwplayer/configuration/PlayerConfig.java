package com.longtailvideo.jwplayer.configuration;

import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;

/** Stand-in for the JW Player SDK player configuration (SDK not served): playlist and ads; autostart is taken but not kept, as nothing reads it. */
public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final AdvertisingBase advertising;

    PlayerConfig(Builder builder) {
        this.playlist = builder.playlist;
        this.advertising = builder.advertising;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public AdvertisingBase getAdvertising() {
        return advertising;
    }

    public boolean usesAdvertising() {
        return advertising != null;
    }

    /** This stand-in carries no DRM settings. */
    public boolean usesDrm() {
        return false;
    }

    public static class Builder {
        private List<PlaylistItem> playlist;
        private AdvertisingBase advertising;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder advertising(AdvertisingBase advertising) {
            this.advertising = advertising;
            return this;
        }

        public Builder autostart(boolean autostart) {
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
