/*
 * Holds the single metadata event, mapping its name to its VideoPlayerEvents listener class
 * through the EventType getters.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum MetaEventType implements EventType {
    META("meta", VideoPlayerEvents.OnMetaListener.class);
    
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Runs once for META; the two fields keep the declared pair and the getters return them
     * unchanged.
     */
    MetaEventType(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
