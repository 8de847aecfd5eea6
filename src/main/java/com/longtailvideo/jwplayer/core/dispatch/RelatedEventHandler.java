/*
 * Dispatches the related-content plugin's open, close and play notifications. notifyListeners
 * switches on RelatedEventType, casts the event to the class tied to that constant, and calls the
 * matching callback on each listener in the given set. Each branch ends with break, so only one
 * branch runs per call.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.core.event.type.RelatedEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.RelatedCloseEvent;
import com.longtailvideo.jwplayer.events.RelatedOpenEvent;
import com.longtailvideo.jwplayer.events.RelatedPlayEvent;
import com.longtailvideo.jwplayer.events.listeners.RelatedPluginEvents.OnRelatedCloseListener;
import com.longtailvideo.jwplayer.events.listeners.RelatedPluginEvents.OnRelatedOpenListener;
import com.longtailvideo.jwplayer.events.listeners.RelatedPluginEvents.OnRelatedPlayListener;

import java.util.Set;

public final class RelatedEventHandler extends EventDispatcher {

    @SuppressWarnings("unchecked")
    @Override
    public final void notifyListeners(Enum eventType, Set listeners, Event event) {
        // A type from another enum fails this cast, and a null type makes the switch throw
        // NullPointerException, in both cases before any listener is called.
        RelatedEventType type = (RelatedEventType) eventType;
        switch (type) {
            case OPEN:
                RelatedOpenEvent relatedOpenEvent = (RelatedOpenEvent) event;
                for (OnRelatedOpenListener listener : (Set<OnRelatedOpenListener>) (Set) listeners) {
                    listener.onRelatedOpen(relatedOpenEvent);
                }
                break;

            case CLOSE:
                RelatedCloseEvent relatedCloseEvent = (RelatedCloseEvent) event;
                for (OnRelatedCloseListener listener : (Set<OnRelatedCloseListener>) (Set) listeners) {
                    listener.onRelatedClose(relatedCloseEvent);
                }
                break;

            case PLAY:

                // The listener set must be the one for PLAY, because a set of open or close
                // listeners would fail on its first element.
                RelatedPlayEvent relatedPlayEvent = (RelatedPlayEvent) event;
                for (OnRelatedPlayListener listener : (Set<OnRelatedPlayListener>) (Set) listeners) {
                    listener.onRelatedPlay(relatedPlayEvent);
                }
                break;
        }
    }
}
