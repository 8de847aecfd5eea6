package com.longtailvideo.jwplayer.listeners;

import java.util.List;

/**
 * Receives the list of track groups for the player.
 */
public interface TrackListListener {
    void onTrackList(List<e.i.b.b.u0.b_2> trackGroups);
}
