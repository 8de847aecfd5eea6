/*
 * Delivers setup outcome events: READY calls onReady and SETUP_ERROR calls onSetupError on every
 * listener registered for that type, after casting the event to ReadyEvent or SetupErrorEvent. It
 * extends EventDispatcher directly, so unlike the filtered dispatchers it never suppresses events
 * during ad breaks.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.ReadySetupEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnReadyListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnSetupErrorListener;

import java.util.Set;

public final class LifecycleEventDispatcher extends EventDispatcher<ReadySetupEventType> {
    @Override
    public final void notifyListeners(ReadySetupEventType type, Set<EventListener> listeners, Event event) {
        switch(type) {
            case READY:
                ReadyEvent readyEvent = (ReadyEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnReadyListener)listener).onReady(readyEvent);
                }

                return;
            case SETUP_ERROR:
                // The event must be a SetupErrorEvent; another class throws ClassCastException
                // before any listener runs.
                SetupErrorEvent setupErrorEvent = (SetupErrorEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnSetupErrorListener)listener).onSetupError(setupErrorEvent);
                }
        }

    }
}
