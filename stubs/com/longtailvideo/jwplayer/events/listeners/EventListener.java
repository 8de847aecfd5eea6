package com.longtailvideo.jwplayer.events.listeners;

/** Stand-in for the JW Player SDK marker type of every event listener (SDK not served). */
public interface EventListener {
}
