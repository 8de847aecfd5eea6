/*
 * Holds the single viewable event, mapping its name to its VideoPlayerEvents listener class
 * through the EventType getters.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum ViewableEventType implements EventType {
    VIEWABLE("viewable", VideoPlayerEvents.OnViewableListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Runs once for VIEWABLE; the fields are then only read, so the getters return the declared
     * pair.
     */
    ViewableEventType(String eventName, Class listenerClass) {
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
