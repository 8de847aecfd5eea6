/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.ads;

/** Receives the player's position and duration, in seconds. */
public interface PositionListener {
    void onPosition(double position, double duration);
}
