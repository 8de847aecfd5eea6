package com.longtailvideo.jwplayer.media.metadata;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.longtailvideo.jwplayer.core.dispatch.SeekEventHandler;
import com.longtailvideo.jwplayer.core.event.type.SeekEventType;
import com.longtailvideo.jwplayer.media.metadata.parser.MetadataParser;
import com.longtailvideo.jwplayer.events.DateRangeEvent;
import com.longtailvideo.jwplayer.events.InPlaylistTimedMetadataEvent;
import com.longtailvideo.jwplayer.events.ProgramDateTimeEvent;
import com.longtailvideo.jwplayer.events.SeekedEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents$OnInPlaylistTimedMetadataListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents$OnSeekedListener;
import com.longtailvideo.jwplayer.playback.MessageHandler;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;

import e.f.s.s.i.e_2;
import e.i.b.b.e0;
import e.i.b.b.j0;
import e.i.b.b.k0;
import e.i.b.b.t0.f0.i_2;
import e.i.b.b.t0.f0.p.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Manages timed metadata events for a video stream
 */
public final class TimedMetadataHandler implements e0.b_2, VideoPlayerEvents$OnSeekedListener, MessageHandler {
    /**
     * A copy-on-write set, so listeners may change while events are being delivered.
     */
    public Set<VideoPlayerEvents$OnInPlaylistTimedMetadataListener> timedMetaListeners;
    public long baseTimeSeconds;
    public List<InPlaylistTimedMetadataEvent> metadataEvents;
    public List<e0> pendingEvents;
    public PlaybackPlayer player;
    public InPlaylistTimedMetadataEvent lastEvent;

    public TimedMetadataHandler(SeekEventHandler seekEventHandler) {
        this.timedMetaListeners = new CopyOnWriteArraySet<>();
        this.metadataEvents = new ArrayList<>();
        this.pendingEvents = new ArrayList<>();

        seekEventHandler.addListener(SeekEventType.SEEKED, this);
    }

    @Override
    public void onPlayerMetadata(k0 src, Object metadata) {
        // Messages from earlier metadata are cancelled before anything else, even when the new
        // metadata is not of the expected type.
        clearPending();

        if (!(metadata instanceof i_2)) {
            return;
        }

        f_2 mediaMetadata = ((i_2)metadata).a;
        // The base time is divided by 1000, so 5000 becomes 5.
        baseTimeSeconds = mediaMetadata.f / 1000;
        metadataEvents = MetadataParser.parse(mediaMetadata.b);
        // With no player set, events are parsed but nothing is scheduled.
        if (player != null) {
            for (InPlaylistTimedMetadataEvent event : metadataEvents) {
                boolean isProgramDateTime = event.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                boolean isDateRange = event.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                // The trigger position is in milliseconds. Relative starts are in seconds, so 2.5
                // becomes 2500 ms.
                long triggerTimeMs = isProgramDateTime ?
                                        ((ProgramDateTimeEvent)event).getProgramDateTime().getTime() - baseTimeSeconds:
                                        !isDateRange ?
                                            ((long)(event.getStart() * 1000)) :
                                            // DateRangeEvent uses its start date if set, else its start offset
                                            ((DateRangeEvent)event).getStartDate() != null ?
                                                    ((DateRangeEvent)event).getStartDate().getTime() - baseTimeSeconds :
                                                    (long)(((DateRangeEvent)event).getStart() * 1000);

                // Schedule a player message that delivers the event at its trigger time
                j0 exoPlayer = player.exoPlayer;
                exoPlayer.r();
                e0 message = exoPlayer.c.h(this);
                // Each setter is guarded by the same check on message.j, repeated before every
                // field write.
                e_2.q(!message.j);
                message.h = triggerTimeMs;
                e_2.q(!message.j);
                // i is set to false for every scheduled event.
                message.i = false;
                // Created on the calling thread, so that thread must have a Looper.
                Handler handler = new Handler();
                e_2.q(!message.j);
                message.f = handler;
                e_2.q(!message.j);
                message.e_4 = event;
                // Kept so that clearPending() can cancel it later.
                message.d();
                this.pendingEvents.add(message);
            }
        }
    }

    @Override
    public void handleMessage(int type, Object payload) throws ExoPlaybackException {
        // Skips repeats of the last delivered event. A seek clears lastEvent, so the same event
        // can be delivered again after seeking.
        if (!(payload instanceof InPlaylistTimedMetadataEvent) || payload.equals(lastEvent)) {
            return;
        }
        lastEvent = (InPlaylistTimedMetadataEvent) payload;
        for (VideoPlayerEvents$OnInPlaylistTimedMetadataListener listener : this.timedMetaListeners) {
            listener.onMeta(this.lastEvent);
        }
    }

    @Override
    public void onSeeked(SeekedEvent event) {
        this.lastEvent = null;
    }

    /**
     * Cancels every scheduled message and empties the list.
     */
    public void clearPending() {
        for (e0 message : this.pendingEvents) {
            message.a();
        }
        this.pendingEvents.clear();
    }
}
