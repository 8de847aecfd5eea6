/*
 * Delivers mute notifications: for the MUTE type, notifyListeners casts the event to MuteEvent and
 * passes it to onMute on each listener, in the set's iteration order.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.MuteEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.MuteEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnMuteListener;

import java.util.Set;

public final class MuteEventHandler extends EventDispatcher {

    @SuppressWarnings("unchecked")
    @Override
    public final void notifyListeners(Enum eventType, Set listeners, Event event) {
        MuteEventType type = (MuteEventType) eventType;
        switch (type) {
            case MUTE:
                MuteEvent muteEvent = (MuteEvent) event;
                // Because the cast is unchecked, a set holding something other than an
                // OnMuteListener gets through until that element is reached, and then it throws
                // ClassCastException.
                for (OnMuteListener listener : (Set<OnMuteListener>) (Set) listeners) {
                    listener.onMute(muteEvent);
                }
                break;
        }
    }
}
