package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AudioTrackChangedEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class AudioTrackChangedEvent extends Event {
    public AudioTrackChangedEvent(int currentTrack) {
    }
}
