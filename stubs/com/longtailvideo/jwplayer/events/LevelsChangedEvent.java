package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event LevelsChangedEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class LevelsChangedEvent extends Event {
    public LevelsChangedEvent(int currentQuality) {
    }
}
