/*
 * Groups the controls, display click and control bar visibility events, each mapping a string
 * event name to its VideoPlayerEvents listener class via EventType.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum ControlsEventType implements EventType {
    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK("displayClick", VideoPlayerEvents.OnDisplayClickListener.class),
    CONTROLBAR_VISIBILITY("controlbarVisibility", VideoPlayerEvents.OnControlBarVisibilityListener.class);
    
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Saves the name and listener class from each constant declaration; the final getters below
     * read both back unchanged.
     */
    ControlsEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
