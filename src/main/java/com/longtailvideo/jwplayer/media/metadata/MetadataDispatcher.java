/*
 * Fans out batches of ExoPlayer event messages to registered metadata listeners. Each batch is
 * wrapped in a single event object that all listeners share.
 */
package com.longtailvideo.jwplayer.media.metadata;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.longtailvideo.jwplayer.events.EventMessageMetadataEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnEventMessageMetadataListener;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataDispatcher {
    public Set<VideoPlayerEvents.OnEventMessageMetadataListener> listeners;

    public MetadataDispatcher() {
        // A copy-on-write set lets listeners be added or removed while a dispatch is iterating,
        // without a ConcurrentModificationException.
        this.listeners = new CopyOnWriteArraySet<>();
    }

    /**
     * Dispatch the given event messages to all registered listeners
     *
     * @param metadataArray List containing EventMessage objects
     */
    public void dispatchMetadata(List<EventMessage> metadataArray) {
        // Built even when no listener is registered; an empty list is still wrapped and
        // dispatched.
        EventMessageMetadataEvent metaEvent = new EventMessageMetadataEvent(metadataArray);

        for (VideoPlayerEvents.OnEventMessageMetadataListener listener : listeners) {
            listener.onMeta(metaEvent);
        }
    }
}
