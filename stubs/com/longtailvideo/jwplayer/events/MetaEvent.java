package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event MetaEvent (SDK not served): holds the values the player reports. */

public class MetaEvent extends Event {
}
