package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event LevelsChangedEvent (SDK not served): holds the values the player reports. */

public class LevelsChangedEvent extends Event {
    private final int currentQuality;

    public LevelsChangedEvent(int currentQuality) {
        this.currentQuality = currentQuality;
    }
}
