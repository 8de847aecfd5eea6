package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event LevelsEvent (SDK not served): of the values the player reports, keeps the one the app reads. */

public class LevelsEvent extends Event {
    private final java.util.List<com.longtailvideo.jwplayer.media.adaptive.QualityLevel> levels;

    public LevelsEvent(java.util.List<com.longtailvideo.jwplayer.media.adaptive.QualityLevel> levels, int currentQuality) {
        this.levels = levels;
    }

    public java.util.List<com.longtailvideo.jwplayer.media.adaptive.QualityLevel> getLevels() {
        return levels;
    }
}
