package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event EventMessageMetadataEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class EventMessageMetadataEvent extends Event {
    public EventMessageMetadataEvent(java.util.List<com.google.android.exoplayer2.metadata.emsg.EventMessage> metadata) {
    }
}
