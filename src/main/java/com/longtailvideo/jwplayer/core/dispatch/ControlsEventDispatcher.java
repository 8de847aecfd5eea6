/*
 * Routes control-related events to their listeners: the inherited dispatch looks up the listener
 * set registered for a ControlsEventType, and notifyListeners picks the branch for that type. Each
 * branch casts the event to the concrete event class for its type and calls the matching callback
 * on every listener in turn.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.events.ControlBarVisibilityEvent;
import com.longtailvideo.jwplayer.events.ControlsEvent;
import com.longtailvideo.jwplayer.events.DisplayClickEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnControlBarVisibilityListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnControlsListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnDisplayClickListener;

import java.util.Set;

public final class ControlsEventDispatcher extends EventDispatcher<ControlsEventType> {
    @Override
    public final void notifyListeners(ControlsEventType type, Set<EventListener> listeners, Event event) {
        // The casts assume the caller pairs each type with its event class, for example CONTROLS
        // with a ControlsEvent; passing another event class throws ClassCastException before any
        // listener is called.
        switch(type) {
            case CONTROLS:
                ControlsEvent controlsEvent = (ControlsEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnControlsListener)listener).onControls(controlsEvent);
                }

                return;
            case DISPLAY_CLICK:
                DisplayClickEvent displayClickEvent = (DisplayClickEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnDisplayClickListener)listener).onDisplayClick(displayClickEvent);
                }

                return;
            case CONTROLBAR_VISIBILITY:
                ControlBarVisibilityEvent controlBarVisibilityEvent = (ControlBarVisibilityEvent)event;
                // A listener that throws ends the loop, so listeners later in the set miss this
                // event.
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnControlBarVisibilityListener)listener).onControlBarVisibilityChanged(controlBarVisibilityEvent);
                }
        }

    }
}
