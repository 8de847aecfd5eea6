/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.MetadataOutput;

/** The ExoPlayer-backed player; positions and durations in milliseconds. */
public interface PlaybackPlayer extends Playable {
    long getPosition();

    long getCurrentPosition();

    long getDuration();

    Timeline getTimeline();

    int getCurrentWindowIndex();

    void addMetadataOutput(MetadataOutput output);

    /** Volume from 0 to 1. */
    float getVolume();

    void setVolume(float volume);

    void setPlayWhenReady(boolean playWhenReady);

    void setSurface(android.view.Surface surface);

    /** The id of the surface the renderer at index uses. */
    int getSurfaceId(int rendererIndex);

    void setSurfaceId(int rendererIndex, int surfaceId);

    /** The player's PlayerItemListener. */
    Object getEventListeners();
}
