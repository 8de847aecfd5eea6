package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event RelatedOpenEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class RelatedOpenEvent extends Event {
    public RelatedOpenEvent(String method, String relatedFile, java.util.List<com.longtailvideo.jwplayer.media.playlists.PlaylistItem> items) {
    }
}
