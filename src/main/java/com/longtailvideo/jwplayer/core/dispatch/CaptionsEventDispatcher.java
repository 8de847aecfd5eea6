/*
 * Delivers caption events to a caller-supplied listener set: notifyListeners casts the type to
 * CaptionsEventType, narrows the event to the class for that type, and calls the matching
 * VideoPlayerEvents callback on each listener in turn. Mismatched types, events or listeners end
 * in ClassCastException.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.events.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.events.CaptionsListEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnCaptionsChangedListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnCaptionsListListener;

import java.util.Set;

public final class CaptionsEventDispatcher extends EventDispatcher {
    @Override
    public final void notifyListeners(Enum type, Set listeners, Event event) {
        switch ((CaptionsEventType) type) {
            case CAPTIONS_LIST: {
                CaptionsListEvent captionsListEvent = (CaptionsListEvent) event;
                // Each element is cast separately, so a wrong listener throws only after the
                // earlier listeners have already received the event.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnCaptionsListListener) l).onCaptionsList(captionsListEvent);
                break;
            }
            // CAPTIONS_CHANGED uses its own event class and listener interface, so listeners
            // registered for CAPTIONS_LIST are never called here.
            case CAPTIONS_CHANGED: {
                CaptionsChangedEvent captionsChangedEvent = (CaptionsChangedEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnCaptionsChangedListener) l).onCaptionsChanged(captionsChangedEvent);
                break;
            }
            // Any other CaptionsEventType constant returns without calling any listener.
            default:
                break;
        }
    }
}
