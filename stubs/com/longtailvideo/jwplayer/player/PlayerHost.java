/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

/** The player a bridge is attached to; the levels bridge uses it as a TrackSelector. */
public interface PlayerHost {
}
