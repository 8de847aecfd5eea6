package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK base type of every player event (SDK not served). */
public abstract class Event {
}
