package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event CaptionsListEvent (SDK not served): holds the values the player reports. */

public class CaptionsListEvent extends Event {
    private final java.util.List<com.longtailvideo.jwplayer.media.captions.Caption> tracks;
    private final int currentTrack;

    public CaptionsListEvent(java.util.List<com.longtailvideo.jwplayer.media.captions.Caption> tracks, int currentTrack) {
        this.tracks = tracks;
        this.currentTrack = currentTrack;
    }
}
