/*
 * Callback that receives a list of text cues, despite the parameter's name.
 */
package com.longtailvideo.jwplayer.listeners;

import java.util.List;

public interface TrackListListener {
    void onTrackList(List<com.google.android.exoplayer2.text.Cue> trackGroups);
}
