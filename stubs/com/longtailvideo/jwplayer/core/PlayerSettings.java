/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.core;

/** The player's settings; the surfaces read its video settings. */
public class PlayerSettings {
    public final VideoSettings videoSettings;

    public PlayerSettings(VideoSettings videoSettings) {
        this.videoSettings = videoSettings;
    }

    public static class VideoSettings {
        private final boolean useTextureView;
        private final String stretching;

        /** stretching: "uniform", "none", "fill" or "exactfit". */
        public VideoSettings(boolean useTextureView, String stretching) {
            this.useTextureView = useTextureView;
            this.stretching = stretching;
        }

        public boolean useTextureView() {
            return useTextureView;
        }

        public String getStretching() {
            return stretching;
        }
    }
}
