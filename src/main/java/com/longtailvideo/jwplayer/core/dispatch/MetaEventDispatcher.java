/*
 * Delivers META events to onMeta listeners through the filtered base class.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.MetaEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnMetaListener;

import java.util.Set;

public final class MetaEventDispatcher extends FilteredEventDispatcher<MetaEventType> {
    /**
     * The base constructor registers with both dispatchers, so they must be built first.
     */
    public MetaEventDispatcher(PlaylistEventDispatcher playlist, AdEventDispatcher ads) {
        // An empty allowed list means every META event is dropped while an IMA DAI ad break is
        // active and delivered otherwise.
        super(playlist, ads, new MetaEventType[0]);
    }

    @Override
    public final void handleEvent(MetaEventType type, Set<EventListener> listeners, Event event) {
        switch(type) {
            case META:
                MetaEvent metaEvent = (MetaEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnMetaListener)listener).onMeta(metaEvent);
                }
                break;
            // Any other MetaEventType value is ignored without error.
            default:
                break;
        }
    }
}
