/*
 * Dispatches the sharing plugin's open, close and click notifications. notifyListeners reads the
 * SharingEventType, casts the event to SharingOpenEvent, SharingCloseEvent or SharingClickEvent to
 * match, and calls onSharingOpen, onSharingClose or onSharingClick on every listener in the set.
 * The caller has to pair the type, the event and the listener set consistently.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.core.event.type.SharingEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.SharingClickEvent;
import com.longtailvideo.jwplayer.events.SharingCloseEvent;
import com.longtailvideo.jwplayer.events.SharingOpenEvent;
import com.longtailvideo.jwplayer.events.listeners.SharingPluginEvents.OnSharingClickListener;
import com.longtailvideo.jwplayer.events.listeners.SharingPluginEvents.OnSharingCloseListener;
import com.longtailvideo.jwplayer.events.listeners.SharingPluginEvents.OnSharingOpenListener;

import java.util.Set;

public final class SharingEventHandler extends EventDispatcher {

    @SuppressWarnings("unchecked")
    @Override
    public final void notifyListeners(Enum eventType, Set listeners, Event event) {
        // There is no default branch, so a type other than OPEN, CLOSE or CLICK returns without
        // notifying anyone, and a null type throws NullPointerException from the switch.
        SharingEventType type = (SharingEventType) eventType;
        switch (type) {
            case OPEN:
                SharingOpenEvent sharingOpenEvent = (SharingOpenEvent) event;
                for (OnSharingOpenListener listener : (Set<OnSharingOpenListener>) (Set) listeners) {
                    listener.onSharingOpen(sharingOpenEvent);
                }
                break;

            case CLOSE:
                SharingCloseEvent sharingCloseEvent = (SharingCloseEvent) event;
                for (OnSharingCloseListener listener : (Set<OnSharingCloseListener>) (Set) listeners) {
                    listener.onSharingClose(sharingCloseEvent);
                }
                break;

            case CLICK:
                SharingClickEvent sharingClickEvent = (SharingClickEvent) event;
                // An empty listener set skips the loop, so a click event with no listeners is
                // dropped.
                for (OnSharingClickListener listener : (Set<OnSharingClickListener>) (Set) listeners) {
                    listener.onSharingClick(sharingClickEvent);
                }
                break;
        }
    }
}
