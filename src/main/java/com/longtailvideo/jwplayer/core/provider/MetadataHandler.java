/*
 * Turns player metadata and track formats into two kinds of output. onMetadata splits ExoPlayer
 * metadata entries into emsg event messages, sent to the MetadataDispatcher, and ID3 frames,
 * wrapped in a MetaEvent and sent through the MetaBridge. updateFormats reads the selected video
 * and audio formats and merges their properties into currentMetadata. Each publish rebuilds that
 * snapshot and sends it as text to the session under sessionId. The video size, state and error
 * callbacks do nothing.
 */
package com.longtailvideo.jwplayer.core.provider;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.longtailvideo.jwplayer.core.EventSink;
import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.core.jsbridge.MetaBridge;
import com.longtailvideo.jwplayer.media.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlayerListener;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;
import com.longtailvideo.jwplayer.player.Playable;

import java.util.ArrayList;
import java.util.List;

public final class MetadataHandler implements MetadataListener, PlayerListener {

    public MetadataDispatcher metadataSink;

    public final Playable player;

    public final Session session;
    public final MetaBridge metaBridge;
    public final String sessionId;
    /**
     * The last published snapshot. New builders start from it, so video and audio fields build up
     * together instead of replacing one another.
     */
    public Metadata currentMetadata;

    public MetadataHandler(Playable player, Session session, MetaBridge metaBridge, MetadataDispatcher metadataSink, String sessionId) {
        this.player = player;
        this.session = session;
        this.metaBridge = metaBridge;
        this.sessionId = sessionId;
        this.metadataSink = metadataSink;
    }

    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata exoplayer2Metadata) {
        // Null metadata or metadata with no entries is ignored.
        if (exoplayer2Metadata != null && exoplayer2Metadata.entries.length != 0) {
            ArrayList<Id3Frame> frames = new ArrayList();
            ArrayList<EventMessage> events = new ArrayList();

            for (int i = 0; i < exoplayer2Metadata.entries.length; ++i) {
                com.google.android.exoplayer2.metadata.Metadata.Entry entry = exoplayer2Metadata.entries[i];

                // Entries that are neither ID3 frames nor event messages are dropped.
                if (entry instanceof Id3Frame) {
                    Id3Frame id3Frame = (Id3Frame) entry;
                    frames.add(id3Frame);
                } else if (entry instanceof EventMessage) {
                    EventMessage event = (EventMessage) entry;
                    events.add(event);
                }
            }

            // Each list is sent only when it is non-empty, so one input can produce both outputs,
            // one of them, or neither.
            if (events.size() > 0) {
                this.metadataSink.dispatchMetadata(events);
            }

            if (frames.size() > 0) {
                Metadata metadata = (new Metadata.Builder()).id3Metadata(frames).build();
                MetaEvent metaEvent = new MetaEvent(metadata);
                this.metaBridge.onMetaEvent(metaEvent);
            }
        }

    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {

    }

    @Override
    public final void onPlayerStateChanged(boolean preparing, int state) {

    }

    @Override
    public final void onPlayerError(Exception e) {

    }

    @Override
    public final void updateFormats() {
        List<Format> videoFormats = ((PlaybackPlayer) this.player).getFormats(0);
        int selectedVideoTrack = ((PlaybackPlayer) this.player).getSelectedIndex(0);
        // A list of one format or a negative selected index skips the video publish.
        if (videoFormats.size() > 1 && selectedVideoTrack >= 0) {

            Format videoFormat = videoFormats.get(selectedVideoTrack);

            // Video is published first and the audio publish below starts from that result, so one
            // call can send two messages, the second carrying both sets of fields.
            publishMetadata(
                    newMetadataBuilder()
                            .videoBitrate(videoFormat.bitrate)
                            .frameRate(videoFormat.frameRate)
                            .height(videoFormat.height)
                            .width(videoFormat.width)
                            .videoId(videoFormat.id)
                            .videoMimeType(videoFormat.i));
        }

        List<Format> audioFormats = ((PlaybackPlayer) this.player).getFormats(1);
        int selectedAudioTrack = ((PlaybackPlayer) this.player).getSelectedIndex(1);
        if (audioFormats.size() > 1 && selectedAudioTrack >= 0) {

            // Publishes only when there is more than one audio format and a track is selected.
            Format audioFormat = audioFormats.get(selectedAudioTrack);

            publishMetadata(
                    newMetadataBuilder()
                            .audioChannels(audioFormat.channelCount)
                            .audioSamplingRate(audioFormat.sampleRate)
                            .audioBitrate(audioFormat.bitrate)
                            .language(audioFormat.language)
                            .audioMimeType(audioFormat.i));
        }

    }

    /**
     * Copies the last snapshot when there is one, otherwise starts empty.
     */
    public final Metadata.Builder newMetadataBuilder() {
        if (currentMetadata == null)
            return new Metadata.Builder();
        return new Metadata.Builder(currentMetadata);
    }

    public final void publishMetadata(Metadata.Builder builder) {
        // currentMetadata is replaced before sending, so later builders include these values even
        // if sending throws. The session must also implement EventSink or the cast throws.
        currentMetadata = builder.build();
        ((EventSink) this.session).sendEvent(sessionId, currentMetadata.toString());
    }

}
