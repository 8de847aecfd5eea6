package com.longtailvideo.jwplayer.media.ads;

/** Stand-in for the JW Player SDK base of the advertising settings (SDK not served). */
public abstract class AdvertisingBase {
}
