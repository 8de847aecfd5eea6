/*
 * Pairs the ready and setup error events with their string names and VideoPlayerEvents listener
 * classes, exposed through the EventType getters.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum ReadySetupEventType implements EventType {
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;
    
    /**
     * Stores the declared pair; after this constructor runs, the fields are only read and never
     * reassigned.
     */
    ReadySetupEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
