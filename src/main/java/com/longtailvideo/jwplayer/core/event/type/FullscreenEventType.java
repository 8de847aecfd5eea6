/*
 * Holds the one fullscreen event, giving EventType callers its string name and the
 * VideoPlayerEvents listener class that handles it.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum FullscreenEventType implements EventType {
    FULLSCREEN("fullscreen", VideoPlayerEvents.OnFullscreenListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Runs once for FULLSCREEN; the two getters return the stored values as they are.
     */
    FullscreenEventType(String eventName, Class listenerClass) {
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
