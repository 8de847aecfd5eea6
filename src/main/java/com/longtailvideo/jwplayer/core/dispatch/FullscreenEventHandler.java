/*
 * Routes fullscreen notifications: when notifyListeners gets the FULLSCREEN type, it casts the
 * event to FullscreenEvent and calls onFullscreen on each listener in the raw set it was given.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnFullscreenListener;

import java.util.Set;

public final class FullscreenEventHandler extends EventDispatcher {

    @SuppressWarnings("unchecked")
    @Override
    public final void notifyListeners(Enum eventType, Set listeners, Event event) {
        // A null eventType makes the switch throw NullPointerException, and any other constant
        // returns without notifying anyone.
        FullscreenEventType type = (FullscreenEventType) eventType;
        switch (type) {
            case FULLSCREEN:
                FullscreenEvent fullscreenEvent = (FullscreenEvent) event;
                for (OnFullscreenListener listener : (Set<OnFullscreenListener>) (Set) listeners) {
                    listener.onFullscreen(fullscreenEvent);
                }
                break;
        }
    }
}
