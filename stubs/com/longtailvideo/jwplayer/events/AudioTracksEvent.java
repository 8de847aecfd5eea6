package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AudioTracksEvent (SDK not served): holds the values the player reports. */

public class AudioTracksEvent extends Event {
    private final java.util.List<com.longtailvideo.jwplayer.media.audio.AudioTrack> audioTracks;
    private final int currentTrack;

    public AudioTracksEvent(java.util.List<com.longtailvideo.jwplayer.media.audio.AudioTrack> audioTracks, int currentTrack) {
        this.audioTracks = audioTracks;
        this.currentTrack = currentTrack;
    }
}
