package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

/**
 * Stand-in for the JW Player SDK PlaylistItemUtils (SDK not served): readies an item the web player
 * sent before it is handed to listeners. The items here hold only immutable values, so there is
 * nothing to ready.
 */
public final class PlaylistItemUtils {
    private PlaylistItemUtils() {
    }

    public static PlaylistItem prepare(PlaylistItem item) {
        return item;
    }
}
