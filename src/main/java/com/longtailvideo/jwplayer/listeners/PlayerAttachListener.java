/*
 * Callback invoked with a player when that player is attached.
 */
package com.longtailvideo.jwplayer.listeners;

import com.longtailvideo.jwplayer.player.Playable;

public interface PlayerAttachListener {
    void onPlayerAttached(Playable player);
}
