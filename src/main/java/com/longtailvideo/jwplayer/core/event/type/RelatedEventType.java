/*
 * Enumerates the related plugin events open, close and play, each mapping a string event name to a
 * RelatedPluginEvents listener class via EventType.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.RelatedPluginEvents;

public enum RelatedEventType implements EventType {
    /**
     * These names repeat in SharingEventType and PlayerEventType, so code matching on the name
     * alone cannot tell which enum is meant.
     */
    OPEN("open", RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE("close", RelatedPluginEvents.OnRelatedCloseListener.class),
    PLAY("play", RelatedPluginEvents.OnRelatedPlayListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    RelatedEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
