package com.longtailvideo.jwplayer.media.ads;

/** Stand-in for the JW Player SDK ad break (SDK not served): when ("pre", "post" or an offset) which ad tag plays. */
public class AdBreak {
    private final String offset;
    private final String tag;

    public AdBreak(String offset, String tag) {
        this.offset = offset;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
