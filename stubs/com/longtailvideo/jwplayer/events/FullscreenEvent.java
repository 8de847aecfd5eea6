package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event FullscreenEvent (SDK not served): holds the values the player reports. */
public class FullscreenEvent extends Event {
    private final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}
