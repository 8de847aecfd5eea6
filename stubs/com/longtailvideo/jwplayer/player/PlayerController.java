/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.listeners.PlayerAttachListener;

public interface PlayerController extends PlayerHolder {
    /** The attached player, or null while none is. */
    Playable getPlayer();

    void addAttachListener(PlayerAttachListener listener);
}
