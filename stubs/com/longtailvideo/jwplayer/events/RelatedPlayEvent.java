package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event RelatedPlayEvent (SDK not served): holds the values the player reports. */

public class RelatedPlayEvent extends Event {
    private final com.longtailvideo.jwplayer.media.playlists.PlaylistItem item;
    private final boolean auto;
    private final int position;

    public RelatedPlayEvent(com.longtailvideo.jwplayer.media.playlists.PlaylistItem item, boolean auto, int position) {
        this.item = item;
        this.auto = auto;
        this.position = position;
    }
}
