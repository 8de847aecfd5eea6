/*
 * Holds the single buffer change event, pairing its string name with its VideoPlayerEvents
 * listener class for EventType callers.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum BufferChangeEventType implements EventType {
    BUFFER_CHANGE("bufferChange", VideoPlayerEvents.OnBufferChangeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Called once for the sole constant; the getters then return the stored name and class
     * unchanged.
     */
    BufferChangeEventType(String eventName, Class listenerClass) {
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
