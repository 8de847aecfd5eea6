package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event RelatedOpenEvent (SDK not served): holds the values the player reports. */

public class RelatedOpenEvent extends Event {
    private final String method;
    private final String relatedFile;
    private final java.util.List<com.longtailvideo.jwplayer.media.playlists.PlaylistItem> items;

    public RelatedOpenEvent(String method, String relatedFile, java.util.List<com.longtailvideo.jwplayer.media.playlists.PlaylistItem> items) {
        this.method = method;
        this.relatedFile = relatedFile;
        this.items = items;
    }
}
