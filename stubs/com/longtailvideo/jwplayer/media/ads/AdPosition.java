package com.longtailvideo.jwplayer.media.ads;

/** Stand-in for the JW Player SDK AdPosition (SDK not served). */
public enum AdPosition {
    PRE, MID, POST, API, UNKNOWN
}
