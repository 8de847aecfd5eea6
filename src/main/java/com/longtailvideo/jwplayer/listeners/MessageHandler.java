package com.longtailvideo.jwplayer.listeners;

import e.i.b.b.k0;

/**
 * Receives a timeline together with its manifest object.
 */
public interface MessageHandler {
    void onSourceInfo(k0 timeline, Object manifest);
}
