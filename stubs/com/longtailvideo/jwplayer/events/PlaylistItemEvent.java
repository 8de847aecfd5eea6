package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event PlaylistItemEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class PlaylistItemEvent extends Event {
    public PlaylistItemEvent(int index, com.longtailvideo.jwplayer.media.playlists.PlaylistItem playlistItem) {
    }
}
