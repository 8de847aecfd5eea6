package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AudioTracksEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class AudioTracksEvent extends Event {
    public AudioTracksEvent(java.util.List<com.longtailvideo.jwplayer.media.audio.AudioTrack> audioTracks, int currentTrack) {
    }
}
