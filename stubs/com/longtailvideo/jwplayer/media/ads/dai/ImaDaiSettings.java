package com.longtailvideo.jwplayer.media.ads.dai;

/** Stand-in for the JW Player SDK IMA dynamic ad insertion stream settings (SDK not served); only the type is used so far. */
public class ImaDaiSettings {
}
