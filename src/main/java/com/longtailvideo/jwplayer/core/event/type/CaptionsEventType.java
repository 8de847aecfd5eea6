/*
 * Enumerates the captions list and captions change events, each binding a string event name to the
 * VideoPlayerEvents listener class that receives it.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum CaptionsEventType implements EventType {
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Each constant's pair is stored here once; the getters only read these fields, so the mapping
     * does not change after the enum is loaded.
     */
    CaptionsEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
