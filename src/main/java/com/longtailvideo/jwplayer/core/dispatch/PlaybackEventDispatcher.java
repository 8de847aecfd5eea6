/*
 * Delivers playback state events, from play, pause and buffering through completion, errors and
 * rate changes, to their listener interfaces. The filtered base class suppresses them during an
 * IMA DAI ad break except ERROR and WARNING, which still pass through. handleEvent casts the event
 * to the class for its type and calls the matching callback on each registered listener in set
 * order.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.events.BufferEvent;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.FirstFrameEvent;
import com.longtailvideo.jwplayer.events.IdleEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaybackRateChangedEvent;
import com.longtailvideo.jwplayer.events.WarningEvent;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnBufferListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnCompleteListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnErrorListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnFirstFrameListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnIdleListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPauseListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlayListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlaybackRateChangedListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnWarningListener;

import java.util.Set;

public final class PlaybackEventDispatcher extends FilteredEventDispatcher<PlayerEventType> {
    public PlaybackEventDispatcher(PlaylistEventDispatcher playlist, AdEventDispatcher ads) {
        // Only these two types pass while the break is active; PLAY, PAUSE, BUFFER and the rest
        // are dropped until the break ends or a new playlist item begins.
        super(playlist, ads, new PlayerEventType[]{PlayerEventType.ERROR, PlayerEventType.WARNING});
    }

    @Override
    public final void handleEvent(PlayerEventType type, Set<EventListener> listeners, Event event) {
        // Branches end with either break or return; both leave the method, since nothing follows
        // the switch.
        switch(type) {
            case PLAY:
                // Each cast requires the event class to match the type, for example PLAY with a
                // PlayEvent; a mismatch throws ClassCastException before any listener is called.
                PlayEvent playEvent = (PlayEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlayListener)listener).onPlay(playEvent);
                }
                break;
            case PAUSE:
                PauseEvent pauseEvent = (PauseEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPauseListener)listener).onPause(pauseEvent);
                }

                return;
            case BUFFER:
                BufferEvent bufferEvent = (BufferEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnBufferListener)listener).onBuffer(bufferEvent);
                }

                return;
            case IDLE:
                IdleEvent idleEvent = (IdleEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnIdleListener)listener).onIdle(idleEvent);
                }

                return;
            case COMPLETE:
                CompleteEvent completeEvent = (CompleteEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnCompleteListener)listener).onComplete(completeEvent);
                }

                return;
            case FIRST_FRAME:
                FirstFrameEvent firstFrameEvent = (FirstFrameEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnFirstFrameListener)listener).onFirstFrame(firstFrameEvent);
                }

                return;
            case ERROR:
                ErrorEvent errorEvent = (ErrorEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnErrorListener)listener).onError(errorEvent);
                }

                return;
            case WARNING:
                WarningEvent warningEvent = (WarningEvent)event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnWarningListener)listener).onWarning(warningEvent);
                }

                return;
            case PLAYBACK_RATE_CHANGED:
                PlaybackRateChangedEvent rateEvent = (PlaybackRateChangedEvent)event;
                // Listeners receive only the rate as a float, not the event object; the double is
                // narrowed, so 1.5 arrives as 1.5f while a value like 1.1 arrives as the nearest
                // float.
                double rate = rateEvent.getPlaybackRate();
                // The rate is read once before the loop, so every listener gets the same value.
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaybackRateChangedListener)listener).onPlaybackRateChanged((float)rate);
                }
                break;
            // Types without a branch are ignored.
            default:
                break;
        }

    }
}
