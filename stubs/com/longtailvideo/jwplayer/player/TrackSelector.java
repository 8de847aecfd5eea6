/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

public interface TrackSelector {
    /** The index of the player's track with the given bitrate. */
    int selectTrackIndex(int bitrate);
}
