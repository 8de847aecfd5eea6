/*
 * The single callback through which a handler is told to enter or leave fullscreen.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

public interface FullscreenListener {
    void setFullscreen(boolean fullscreen);
}
