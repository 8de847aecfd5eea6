/*
 * Base dispatcher that mutes most event types while an IMA DAI ad break runs. The constructor
 * subscribes the instance to playlist-item and ad-break events on the given dispatchers, and those
 * callbacks keep the imaDaiAdActive flag current. notifyListeners forwards to the subclass's
 * handleEvent only when no such break is active or the type is in allowedTypes.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.event.type.EventType;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.events.AdBreakEndEvent;
import com.longtailvideo.jwplayer.events.AdBreakStartEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdBreakEndListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdBreakStartListener;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlaylistItemListener;
import com.longtailvideo.jwplayer.media.ads.AdSource;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class FilteredEventDispatcher<T extends Enum<T> & EventType> extends EventDispatcher<T>
        implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnPlaylistItemListener {

    /**
     * Types still delivered during an IMA DAI break; a fixed-size list backed by the constructor's
     * array.
     */
    public List<T> allowedTypes;
    public boolean imaDaiAdActive;

    /**
     * Both dispatchers must already exist, and this instance receives their events from the moment
     * it registers.
     */
    public FilteredEventDispatcher(PlaylistEventDispatcher playlist, AdEventDispatcher ads, T[] allowedEventTypes) {
        this.allowedTypes = Arrays.asList(allowedEventTypes);
        playlist.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        ads.addListener(AdvertisingEventType.AD_BREAK_START, this);
        ads.addListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    public abstract void handleEvent(T type, Set<EventListener> listeners, Event event);

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        imaDaiAdActive = false;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // A break from any other ad source sets the flag to false, which also clears an earlier
        // IMA DAI state.
        imaDaiAdActive = adBreakStartEvent.getClient() == AdSource.IMA_DAI;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item resets the flag even if no break-end event arrived.
        imaDaiAdActive = false;
    }

    // While an IMA DAI ad break is running, only the allowed event types are passed on.
    @Override
    public final void notifyListeners(T event, Set<EventListener> listeners, Event arguments) {
        // Example: with allowedTypes ERROR and WARNING and a break active, PLAY is dropped and
        // ERROR goes through; with the flag false every type goes through.
        boolean isAllowedType = allowedTypes.contains(event);
        if (!imaDaiAdActive || isAllowedType) {
            handleEvent(event, listeners, arguments);
        }
    }
}
