/*
 * Delivers buffer-change events to a caller-supplied listener set, casting the event to
 * BufferChangeEvent and each listener to OnBufferChangeListener before calling onBufferChange on
 * each one in turn.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.BufferChangeEventType;
import com.longtailvideo.jwplayer.events.BufferChangeEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnBufferChangeListener;

import java.util.Set;

public final class BufferEventDispatcher extends EventDispatcher {
    @Override
    public final void notifyListeners(Enum type, Set listeners, Event event) {
        // Only BUFFER_CHANGE is handled; a type from another enum fails this cast, and any other
        // constant of this enum falls to default and does nothing.
        switch ((BufferChangeEventType) type) {
            case BUFFER_CHANGE: {
                BufferChangeEvent bufferChangeEvent = (BufferChangeEvent) event;
                // The event cast runs before the loop, so a wrong event class fails even with no
                // listeners.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnBufferChangeListener) l).onBufferChange(bufferChangeEvent);
                break;
            }
            default:
                break;
        }
    }
}
