package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AudioTrackChangedEvent (SDK not served): holds the values the player reports. */

public class AudioTrackChangedEvent extends Event {
    private final int currentTrack;

    public AudioTrackChangedEvent(int currentTrack) {
        this.currentTrack = currentTrack;
    }
}
