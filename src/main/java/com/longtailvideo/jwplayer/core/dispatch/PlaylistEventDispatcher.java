/*
 * Delivers playlist events: PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE each cast the event to
 * their event class and call the matching callback on every registered listener.
 * FilteredEventDispatcher instances subscribe here for PLAYLIST_ITEM in their constructors, so
 * dispatching that type also clears their IMA DAI ad-break flag.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.PlaylistCompleteEvent;
import com.longtailvideo.jwplayer.events.PlaylistEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlaylistCompleteListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlaylistItemListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlaylistListener;

import java.util.Set;

public final class PlaylistEventDispatcher extends EventDispatcher<PlaylistEventType> {
    @Override
    public final void notifyListeners(PlaylistEventType type, Set<EventListener> listeners, Event event) {
        switch(type) {
            case PLAYLIST:
                PlaylistEvent playlistEvent = (PlaylistEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaylistListener)listener).onPlaylist(playlistEvent);
                }

                return;
            case PLAYLIST_ITEM:
                // Listeners run in registration order, because CopyOnWriteArraySet iterates in
                // insertion order; a filtered dispatcher registered before another listener resets
                // its flag before that listener is called.
                PlaylistItemEvent playlistItemEvent = (PlaylistItemEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaylistItemListener)listener).onPlaylistItem(playlistItemEvent);
                }

                return;
            case PLAYLIST_COMPLETE:
                // As in the other branches, a mismatched event class throws ClassCastException
                // before any listener is called.
                PlaylistCompleteEvent playlistCompleteEvent = (PlaylistCompleteEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaylistCompleteListener)listener).onPlaylistComplete(playlistCompleteEvent);
                }
        }

    }
}
