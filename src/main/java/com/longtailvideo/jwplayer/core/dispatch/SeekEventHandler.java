/*
 * Reports seek progress and playback time. SeekEventHandler extends FilteredEventDispatcher, and
 * its handleEvent sends SEEK, SEEKED and TIME events to the callback for each. The constructor
 * passes the playlist and ad dispatchers straight through to the base class, and this class never
 * calls them itself.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.SeekEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SeekedEvent;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnSeekListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnSeekedListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnTimeListener;

import java.util.Set;

public final class SeekEventHandler extends FilteredEventDispatcher {

    public SeekEventHandler(PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // The empty SeekEventType array names no seek type in this argument to the base
        // constructor.
        super(playlistEventDispatcher, adEventDispatcher, new SeekEventType[0]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleEvent(Enum eventType, Set listeners, Event event) {
        SeekEventType type = (SeekEventType) eventType;
        switch (type) {
            case SEEK:
                SeekEvent seekEvent = (SeekEvent) event;
                for (OnSeekListener listener : (Set<OnSeekListener>) (Set) listeners) {
                    listener.onSeek(seekEvent);
                }
                break;

            case SEEKED:
                SeekedEvent seekedEvent = (SeekedEvent) event;
                for (OnSeekedListener listener : (Set<OnSeekedListener>) (Set) listeners) {
                    listener.onSeeked(seekedEvent);
                }
                break;

            case TIME:
                TimeEvent timeEvent = (TimeEvent) event;
                for (OnTimeListener listener : (Set<OnTimeListener>) (Set) listeners) {
                    listener.onTime(timeEvent);
                }
                break;
        }
    }
}
