package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event MetaEvent (SDK not served): holds the values the player reports. */

public class MetaEvent extends Event {
    private final com.longtailvideo.jwplayer.media.meta.Metadata metadata;

    public MetaEvent(com.longtailvideo.jwplayer.media.meta.Metadata metadata) {
        this.metadata = metadata;
    }

    public com.longtailvideo.jwplayer.media.meta.Metadata getMetadata() {
        return metadata;
    }
}
