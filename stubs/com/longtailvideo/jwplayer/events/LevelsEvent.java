package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event LevelsEvent (SDK not served): holds the values the player reports. */

public class LevelsEvent extends Event {
    private final java.util.List<com.longtailvideo.jwplayer.media.adaptive.QualityLevel> levels;
    private final int currentQuality;

    public LevelsEvent(java.util.List<com.longtailvideo.jwplayer.media.adaptive.QualityLevel> levels, int currentQuality) {
        this.levels = levels;
        this.currentQuality = currentQuality;
    }

    public java.util.List<com.longtailvideo.jwplayer.media.adaptive.QualityLevel> getLevels() {
        return levels;
    }
}
