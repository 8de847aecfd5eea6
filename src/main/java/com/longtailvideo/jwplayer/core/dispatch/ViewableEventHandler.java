/*
 * Forwards viewability events only when they agree with the state last reported through
 * setViewability, which this handler receives as a ViewabilityCallback. setViewability stores the
 * flag, and notifyListeners compares each VIEWABLE event against it.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnViewableListener;
import com.longtailvideo.jwplayer.player.ViewabilityAware.ViewabilityCallback;

import java.util.Set;

public final class ViewableEventHandler extends EventDispatcher implements ViewabilityCallback {
    /**
     * The flag is null until setViewability first runs, so every VIEWABLE event is dropped before
     * then. Because the field is public, outside code can also reset it to null.
     */
    public Boolean viewability = null;

    @SuppressWarnings("unchecked")
    @Override
    public final void notifyListeners(Enum eventType, Set listeners, Event event) {
        ViewableEventType type = (ViewableEventType) eventType;
        switch (type) {
            case VIEWABLE:
                final ViewableEvent viewableEvent = (ViewableEvent) event;
                // Only forward events that match the last reported viewability
                if (viewability != null && viewableEvent.getViewability() == viewability.booleanValue()) {
                    for (OnViewableListener listener : (Set<OnViewableListener>) (Set) listeners) {
                        listener.onViewable(viewableEvent);
                    }
                }
                break;
        }
    }

    @Override
    public final void setViewability(boolean viewability) {
        this.viewability = viewability;
    }
}
