package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event PlaylistEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class PlaylistEvent extends Event {
    public PlaylistEvent(java.util.List<com.longtailvideo.jwplayer.media.playlists.PlaylistItem> playlist) {
    }
}
