/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.ads;

/** Receives an ad's progress for its tracking. */
public interface AdTracker extends PositionListener {
}
