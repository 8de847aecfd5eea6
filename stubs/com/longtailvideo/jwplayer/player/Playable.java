/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

/** A media player the PlayerController creates and attaches. */
public interface Playable {
}
