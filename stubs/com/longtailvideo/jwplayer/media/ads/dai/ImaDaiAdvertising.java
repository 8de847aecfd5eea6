package com.longtailvideo.jwplayer.media.ads.dai;

import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;

/** Stand-in for the JW Player SDK IMA dynamic ad insertion settings (SDK not served); only the type is used so far. */
public class ImaDaiAdvertising extends AdvertisingBase {
}
