package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event PlaylistItemEvent (SDK not served): holds the values the player reports. */

public class PlaylistItemEvent extends Event {
    private final int index;
    private final com.longtailvideo.jwplayer.media.playlists.PlaylistItem playlistItem;

    public PlaylistItemEvent(int index, com.longtailvideo.jwplayer.media.playlists.PlaylistItem playlistItem) {
        this.index = index;
        this.playlistItem = playlistItem;
    }
}
