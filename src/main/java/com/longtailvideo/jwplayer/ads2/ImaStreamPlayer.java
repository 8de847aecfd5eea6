/*
 * Adapts the app's player to the IMA SDK's stream player interface. Progress polls read position
 * and duration from the attached player, loadUrl passes the stream URL to the fallback handler,
 * and pause, resume and seek are forwarded to the session. Ad break start and end switch the
 * session's controls off and on. The registered PLAY and PLAYLIST_ITEM listeners set and clear the
 * playing flag that gates progress reports, and each attached player sends timed metadata to
 * onMetadata, which passes TXXX and event message text on to the registered callbacks.
 */
package com.longtailvideo.jwplayer.ads2;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.dispatch.TypedEventKey;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.core.EventSink;
import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.listeners.PlayerAttachListener;
import com.longtailvideo.jwplayer.media.source.MediaUrlType;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.player.PlayerHolder;
import com.longtailvideo.jwplayer.player.Playable;

import com.google.android.exoplayer2.Timeline;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.List;

/**
 * Bridge between our player and the ima player, allows us to forward events to the IMA player
 */

public final class ImaStreamPlayer implements VideoStreamPlayer, com.google.android.exoplayer2.metadata.MetadataOutput, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistItemListener, PlayerAttachListener {

    /**
     * Passed to timeline.getPeriod on every progress poll, so one instance is reused instead of allocating
     * each time.
     */
    public Timeline.Period window = new Timeline.Period();

    public ImaAdManager.ImaHost logger;
    public Session session;
    /**
     * Set by loadUrl from the inferred type of the loaded URL; getContentProgress subtracts the
     * period offset only when this equals 2, and it starts at 3.
     */
    public int contentType = 3;
    /**
     * The same list object the constructor received, so addCallback and removeCallback change the
     * caller's list too.
     */
    public List<VideoStreamPlayerCallback> callbacks;
    public PlayerHolder listener;
    /**
     * Assigned from outside this class; loadUrl hands each non-null value one FallbackUrl and then
     * clears the field.
     */
    public ImaAdManager.FallbackHandler fallbackHandler;
    /**
     * True from a PLAY event until the next PLAYLIST_ITEM event; while false, progress is reported
     * as not ready.
     */
    public boolean playing = false;

    /**
     * Subscribes itself to player attach, playlist item and play events; the casts require a
     * PlayerController and two EventDispatcher instances.
     */
    public ImaStreamPlayer(List<VideoStreamPlayerCallback> callbacks, ImaAdManager.ImaHost logger,
                    PlayerHolder listener, TypedEventKey<PlaylistEventType> playlistItem,
                    TypedEventKey<PlayerEventType> play, Session session) {
        this.listener = listener;
        this.logger = logger;
        this.callbacks = callbacks;
        this.session = session;

        this.logger = logger;
        ((PlayerController) listener).addAttachListener(this);
        ((EventDispatcher) playlistItem).addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        ((EventDispatcher) play).addListener(PlayerEventType.PLAY, this);
    }

    /**
     * Messages are dropped when no host was supplied.
     */
    public void log(String message) {
        if (logger != null) {
            app.media.ads.ima.host.ImaSdkHost host = (app.media.ads.ima.host.ImaSdkHost) logger;
            ImaDebugLog.append(message);
        }
    }

    @Override
    public void addCallback(VideoStreamPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        // Progress is withheld until the current item has played, and whenever no player is
        // attached.
        if (((PlayerController) listener).getPlayer() == null || !playing) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        long position = ((PlaybackPlayer) ((PlayerController) listener).getPlayer()).getCurrentPosition();

        if (contentType == 2) {
            // Report the position relative to the start of the current window
            PlaybackPlayer player = (PlaybackPlayer) ((PlayerController) listener).getPlayer();
            position = player.getCurrentPosition();
            Timeline timeline = player.getTimeline();
            // Skipped when timeline.isEmpty() is true, which leaves the absolute position.
            if (!timeline.isEmpty()) {
                // With position 65000 ms and a getPositionInWindowMs result of 5000 ms, the
                // reported position is 60000 ms.
                long windowPositionMs = timeline.getPeriod(player.getCurrentWindowIndex(), this.window).getPositionInWindowMs();
                position -= windowPositionMs;
            }
        }
        // Only the position is adjusted; the duration is passed through as the player reports it.
        return new VideoProgressUpdate(position,
                ((PlaybackPlayer) ((PlayerController) listener).getPlayer()).getDuration());
    }

    @Override
    public int getVolume() {
        // The SDK is always told 100, whatever volume the player is actually at.
        return 100;
    }

    @Override
    public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
        // Only the first URL after fallbackHandler is set gets loaded. Later calls are ignored until
        // it is set again.
        if (fallbackHandler != null) {
            Uri uri = Uri.parse(url);
            int mediaType = MediaUrlType.inferMediaType(uri);
            // Kept so later progress polls know whether to subtract the period offset.
            contentType = MediaUrlType.inferContentType(mediaType);
            fallbackHandler.onFallback(new FallbackUrl(url, true));
            // No more loads
            fallbackHandler = null;
        }
    }

    /**
     * Controls are disabled when an ad break starts and enabled again here, so the two calls
     * bracket each break.
     */
    @Override
    public void onAdBreakEnded() {
        ((EventSink) session).setControlsEnabled(true);
        log("Ad Break Ended\n");
    }

    @Override
    public void onAdBreakStarted() {
        ((EventSink) session).setControlsEnabled(false);
        log("Ad Break Started\n");
    }

    @Override
    public void onAdPeriodEnded() {
        log("Ad Period Ended\n");
    }

    @Override
    public void onAdPeriodStarted() {
        log("Ad Period Started\n");
    }

    @SuppressFBWarnings(
            justification = "Code is copied directly from Google's example implementation",
            value = "DM_DEFAULT_ENCODING"
    )
    @Override
    public void onMetadata(Metadata metadata) {
        // Entries are handled in order, and each qualifying entry goes to every callback; all
        // other entry types are skipped.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textMetadata = (TextInformationFrame) entry;
                if ("TXXX".equals(textMetadata.id)) {
                    for (VideoStreamPlayerCallback callback : callbacks) {
                        callback.onUserTextReceived(textMetadata.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) entry;
                // The bytes are decoded with the platform default charset, which the annotation
                // above allows.
                String text = new String(eventMessage.messageData);
                for (VideoStreamPlayerCallback callback : callbacks) {
                    callback.onUserTextReceived(text);
                }
            }
        }
    }

    @Override
    public void onPlay(PlayEvent play) {
        playing = true;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItem) {
        playing = false;
    }

    /**
     * Playback requests from the SDK are passed unchanged to the session.
     */
    @Override
    public void pause() {
        ((EventSink) session).pause();
    }

    @Override
    public void removeCallback(VideoStreamPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void resume() {
        ((EventSink) session).play();
    }

    @Override
    public void seek(long position) {
        ((EventSink) session).seek(position);
        log("seek");
    }

    /**
     * Each newly attached player gets this object as a metadata output, so metadata keeps arriving
     * after the underlying player changes.
     */
    @Override
    public void onPlayerAttached(Playable player) {
        ((PlaybackPlayer) player).addMetadataOutput(this);
    }
}
