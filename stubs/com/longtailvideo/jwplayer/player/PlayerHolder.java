/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

/** Holds the current media player; the player parts use it as a PlayerController. */
public interface PlayerHolder {
}
