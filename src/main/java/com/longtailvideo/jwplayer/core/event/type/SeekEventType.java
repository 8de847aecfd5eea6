/*
 * Groups the seek, seeked and time events, each binding a string event name to the
 * VideoPlayerEvents listener class that receives it through EventType.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum SeekEventType implements EventType {
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    TIME("time", VideoPlayerEvents.OnTimeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Stores each constant's pair once; the final getters return the fields unchanged, so the
     * mapping stays as declared.
     */
    SeekEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
