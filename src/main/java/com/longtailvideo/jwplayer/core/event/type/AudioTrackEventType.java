/*
 * Lists the two audio track events, each mapping a string event name to its VideoPlayerEvents
 * listener class through the EventType getters.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public enum AudioTrackEventType implements EventType {
    AUDIO_TRACKS("audioTracks", VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", VideoPlayerEvents.OnAudioTrackChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Stores the pair given in each constant's declaration; nothing else writes the two fields, so
     * the getters return these values unchanged.
     */
    AudioTrackEventType(String eventName, Class<? extends EventListener> listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
