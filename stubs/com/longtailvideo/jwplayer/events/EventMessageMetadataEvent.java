package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event EventMessageMetadataEvent (SDK not served): holds the values the player reports. */

public class EventMessageMetadataEvent extends Event {
    private final java.util.List<com.google.android.exoplayer2.metadata.emsg.EventMessage> metadata;

    public EventMessageMetadataEvent(java.util.List<com.google.android.exoplayer2.metadata.emsg.EventMessage> metadata) {
        this.metadata = metadata;
    }
}
