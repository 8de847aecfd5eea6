package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event PlaylistCompleteEvent (SDK not served): holds the values the player reports. */

public class PlaylistCompleteEvent extends Event {
    public PlaylistCompleteEvent() {
    }
}
