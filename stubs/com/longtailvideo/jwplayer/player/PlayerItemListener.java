/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.listeners.PlayerListener;

/** The listeners of one media player. */
public interface PlayerItemListener {
    void addListener(PlayerListener listener);
}
