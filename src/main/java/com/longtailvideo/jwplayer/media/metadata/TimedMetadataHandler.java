/*
 * Turns the tags of each new HLS media playlist into timed metadata events. For each event it
 * schedules one ExoPlayer player message at its trigger position, with this object as the target.
 * When playback reaches that position, handleMessage forwards the event to every listener unless
 * it equals the last one delivered. Each metadata update first cancels the messages scheduled
 * before it, and a seek clears the last delivered event. The player field must be set before
 * metadata arrives, or nothing is scheduled.
 */
package com.longtailvideo.jwplayer.media.metadata;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.longtailvideo.jwplayer.core.dispatch.SeekEventHandler;
import com.longtailvideo.jwplayer.core.event.type.SeekEventType;
import com.longtailvideo.jwplayer.media.metadata.parser.MetadataParser;
import com.longtailvideo.jwplayer.events.DateRangeEvent;
import com.longtailvideo.jwplayer.events.InPlaylistTimedMetadataEvent;
import com.longtailvideo.jwplayer.events.ProgramDateTimeEvent;
import com.longtailvideo.jwplayer.events.SeekedEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnInPlaylistTimedMetadataListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnSeekedListener;
import com.longtailvideo.jwplayer.playback.MessageHandler;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Manages timed metadata events for a video stream
 */
public final class TimedMetadataHandler implements PlayerMessage.Target, VideoPlayerEvents.OnSeekedListener, MessageHandler {
    public Set<VideoPlayerEvents.OnInPlaylistTimedMetadataListener> timedMetaListeners;
    /**
     * Holds startTimeUs divided by 1000, so its unit is milliseconds.
     */
    public long baseTimeSeconds;
    public List<InPlaylistTimedMetadataEvent> metadataEvents;
    public List<PlayerMessage> pendingEvents;
    public PlaybackPlayer player;
    /**
     * Delivered messages are kept rather than deleted, so this guards against handing listeners
     * the same event twice in a row.
     */
    public InPlaylistTimedMetadataEvent lastEvent;

    public TimedMetadataHandler(SeekEventHandler seekEventHandler) {
        this.timedMetaListeners = new CopyOnWriteArraySet<>();
        this.metadataEvents = new ArrayList<>();
        this.pendingEvents = new ArrayList<>();

        // Registers for seeks at construction so lastEvent is reset after each one.
        seekEventHandler.addListener(SeekEventType.SEEKED, this);
    }

    @Override
    public void onPlayerMetadata(Timeline src, Object metadata) {
        // Cancels earlier messages first, so a refreshed or non-HLS manifest never leaves events
        // from the previous playlist scheduled.
        clearPending();

        if (!(metadata instanceof HlsManifest)) {
            return;
        }

        HlsMediaPlaylist mediaMetadata = ((HlsManifest)metadata).mediaPlaylist;
        baseTimeSeconds = mediaMetadata.startTimeUs / 1000;
        metadataEvents = MetadataParser.parse(mediaMetadata.tags);
        if (player != null) {
            for (InPlaylistTimedMetadataEvent event : metadataEvents) {
                boolean isProgramDateTime = event.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                boolean isDateRange = event.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                // Date-based events subtract the playlist start: a date of 990,010,000 ms with a
                // start of 990,000,000,000 us gives 10,000 ms. Offset-based events multiply
                // seconds by 1000 and truncate, so 2.5 s gives 2500 ms.
                long triggerTimeMs = isProgramDateTime ?
                                        ((ProgramDateTimeEvent)event).getProgramDateTime().getTime() - baseTimeSeconds:
                                        !isDateRange ?
                                            ((long)(event.getStart() * 1000)) :
                                            // DateRangeEvent uses its start date if set, else its start offset
                                            ((DateRangeEvent)event).getStartDate() != null ?
                                                    ((DateRangeEvent)event).getStartDate().getTime() - baseTimeSeconds :
                                                    (long)(((DateRangeEvent)event).getStart() * 1000);

                // Schedule a player message that delivers the event at its trigger time
                SimpleExoPlayer exoPlayer = player.exoPlayer;
                // The target is this object, so delivery arrives in handleMessage with the event
                // as payload.
                PlayerMessage message = exoPlayer.createMessage(this);
                // Each setter checks that the message has not been sent yet.
                message.setPosition(triggerTimeMs);
                // deleteAfterDelivery is set to false for every scheduled event.
                message.setDeleteAfterDelivery(false);
                // A Handler built without a Looper argument binds to the current thread's Looper.
                // Messages are therefore delivered on the thread that received the metadata, and
                // that thread must have a Looper.
                Handler handler = new Handler();
                message.setHandler(handler);
                message.setPayload(event);
                message.send();
                // Kept so clearPending can cancel the message when the next metadata update
                // arrives.
                this.pendingEvents.add(message);
            }
        }
    }

    @Override
    public void handleMessage(int type, Object payload) throws ExoPlaybackException {
        // The message type is ignored and equality decides duplicates, so an event reaches
        // listeners again only after a different event or a seek.
        if (!(payload instanceof InPlaylistTimedMetadataEvent) || payload.equals(lastEvent)) {
            return;
        }
        lastEvent = (InPlaylistTimedMetadataEvent) payload;
        for (VideoPlayerEvents.OnInPlaylistTimedMetadataListener listener : this.timedMetaListeners) {
            listener.onMeta(this.lastEvent);
        }
    }

    @Override
    public void onSeeked(SeekedEvent event) {
        // Clearing this lets a retained message for the event delivered just before the seek fire
        // again when playback crosses its position.
        this.lastEvent = null;
    }

    /**
     * Called at the start of every metadata update; it empties the list after cancelling, so each
     * message is cancelled through here at most once.
     */
    public void clearPending() {
        for (PlayerMessage message : this.pendingEvents) {
            message.cancel();
        }
        this.pendingEvents.clear();
    }
}
