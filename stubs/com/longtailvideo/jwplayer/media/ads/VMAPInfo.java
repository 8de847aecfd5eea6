package com.longtailvideo.jwplayer.media.ads;

/** Stand-in for the JW Player SDK type VMAPInfo (SDK not served); only the type is used so far. */
public class VMAPInfo {
}
