/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.media.ads;

/** Advertising given as one VMAP tag. */
public class VMAPAdvertising extends AdvertisingBase {
    private final String tag;

    public VMAPAdvertising(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
