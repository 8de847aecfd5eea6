package com.longtailvideo.jwplayer.media.ads;

/** Stand-in for the JW Player SDK AdSource (SDK not served). */
public enum AdSource {
    IMA, IMA_DAI, VAST, FREEWHEEL
}
