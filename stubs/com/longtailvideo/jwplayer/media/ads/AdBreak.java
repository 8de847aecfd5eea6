package com.longtailvideo.jwplayer.media.ads;

/** Stand-in for the JW Player SDK ad break (SDK not served): the ad tag of one break; its offset ("pre", "post" or a time) is taken but not kept, as nothing reads it. */
public class AdBreak {
    private final String tag;

    public AdBreak(String offset, String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
