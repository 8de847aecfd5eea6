/*
 * Contract pairing an event's string name with its listener interface class.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;

public interface EventType {
    String getEventName();
    Class<? extends EventListener> getListenerClass();
}
