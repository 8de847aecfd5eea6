package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event ReadyEvent (SDK not served): holds the values the player reports. */
public class ReadyEvent extends Event {
}
