package com.longtailvideo.jwplayer.events.listeners;

/** Stand-in for the JW Player SDK WindowOpenHandler (SDK not served): opens a link the web player asks to open. */
public interface WindowOpenHandler {
    void openWindow(String url);
}
