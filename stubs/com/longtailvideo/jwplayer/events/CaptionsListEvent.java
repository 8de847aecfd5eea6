package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event CaptionsListEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class CaptionsListEvent extends Event {
    public CaptionsListEvent(java.util.List<com.longtailvideo.jwplayer.media.captions.Caption> tracks, int currentTrack) {
    }
}
