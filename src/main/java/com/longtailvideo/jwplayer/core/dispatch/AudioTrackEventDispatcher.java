/*
 * Delivers audio-track events to a caller-supplied listener set: notifyListeners casts the type to
 * AudioTrackEventType, casts the event to the class for that type, and calls the matching
 * VideoPlayerEvents callback on each listener in turn. Mismatched types, events or listeners end
 * in ClassCastException.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.AudioTrackEventType;
import com.longtailvideo.jwplayer.events.AudioTrackChangedEvent;
import com.longtailvideo.jwplayer.events.AudioTracksEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnAudioTrackChangedListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnAudioTracksListener;

import java.util.Set;

public final class AudioTrackEventDispatcher extends EventDispatcher {
    @Override
    public final void notifyListeners(Enum type, Set listeners, Event event) {
        // A type from another enum throws ClassCastException here, and a null type throws
        // NullPointerException when the switch reads it.
        switch ((AudioTrackEventType) type) {
            case AUDIO_TRACKS: {
                AudioTracksEvent audioTracksEvent = (AudioTracksEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnAudioTracksListener) l).onAudioTracks(audioTracksEvent);
                break;
            }
            case AUDIO_TRACK_CHANGED: {
                AudioTrackChangedEvent audioTrackChangedEvent = (AudioTrackChangedEvent) event;
                // An exception thrown by one listener is not caught, so it skips every listener
                // after it.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnAudioTrackChangedListener) l).onAudioTrackChanged(audioTrackChangedEvent);
                break;
            }
            // Any other AudioTrackEventType constant is ignored without touching the event or
            // listeners.
            default:
                break;
        }
    }
}
