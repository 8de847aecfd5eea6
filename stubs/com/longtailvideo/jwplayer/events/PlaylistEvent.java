package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event PlaylistEvent (SDK not served): holds the values the player reports. */

public class PlaylistEvent extends Event {
    private final java.util.List<com.longtailvideo.jwplayer.media.playlists.PlaylistItem> playlist;

    public PlaylistEvent(java.util.List<com.longtailvideo.jwplayer.media.playlists.PlaylistItem> playlist) {
        this.playlist = playlist;
    }
}
