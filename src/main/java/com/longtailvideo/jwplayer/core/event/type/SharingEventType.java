/*
 * Enumerates the sharing plugin events open, close and click, each pairing a string event name
 * with a SharingPluginEvents listener class exposed through EventType.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.SharingPluginEvents;

public enum SharingEventType implements EventType {
    /**
     * The names open and close also belong to RelatedEventType constants, so the listener class,
     * not the name, separates sharing events from related ones.
     */
    OPEN("open", SharingPluginEvents.OnSharingOpenListener.class),
    CLOSE("close", SharingPluginEvents.OnSharingCloseListener.class),
    CLICK("click", SharingPluginEvents.OnSharingClickListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    SharingEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
