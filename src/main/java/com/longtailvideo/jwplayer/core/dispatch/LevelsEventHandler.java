/*
 * Fans out quality-level notifications. notifyListeners picks one of three branches by
 * LevelsEventType, casts the event to the class that matches that constant, and passes it to every
 * listener in the set through the matching callback. The caller must pass a listener set whose
 * members implement the interface for that type. The raw-to-generic cast is not checked until each
 * element is read in the loop.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.LevelsChangedEvent;
import com.longtailvideo.jwplayer.events.LevelsEvent;
import com.longtailvideo.jwplayer.events.VisualQualityEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnLevelsChangedListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnLevelsListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnVisualQualityListener;

import java.util.Set;

public final class LevelsEventHandler extends EventDispatcher {

    @SuppressWarnings("unchecked")
    @Override
    public final void notifyListeners(Enum eventType, Set listeners, Event event) {
        LevelsEventType type = (LevelsEventType) eventType;
        switch (type) {
            case LEVELS:
                LevelsEvent levelsEvent = (LevelsEvent) event;
                for (OnLevelsListener listener : (Set<OnLevelsListener>) (Set) listeners) {
                    listener.onLevels(levelsEvent);
                }
                break;

            case LEVELS_CHANGED:
                // The event object must match the type constant: a LevelsEvent passed with
                // LEVELS_CHANGED fails this cast with ClassCastException before any listener runs.
                LevelsChangedEvent levelsChangedEvent = (LevelsChangedEvent) event;
                for (OnLevelsChangedListener listener : (Set<OnLevelsChangedListener>) (Set) listeners) {
                    listener.onLevelsChanged(levelsChangedEvent);
                }
                break;

            case VISUAL_QUALITY:
                VisualQualityEvent visualQualityEvent = (VisualQualityEvent) event;
                for (OnVisualQualityListener listener : (Set<OnVisualQualityListener>) (Set) listeners) {
                    listener.onVisualQuality(visualQualityEvent);
                }
                break;
        }
    }
}
