/*
 * Callbacks a renderer fires when its surface becomes usable or goes away.
 */
package com.longtailvideo.jwplayer.player.surface2;

public interface SurfaceReadyListener {
    void onSurfaceReady();
    void onSurfaceDestroyed();
}
