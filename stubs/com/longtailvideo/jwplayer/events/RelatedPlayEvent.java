package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event RelatedPlayEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class RelatedPlayEvent extends Event {
    public RelatedPlayEvent(com.longtailvideo.jwplayer.media.playlists.PlaylistItem item, boolean auto, int position) {
    }
}
