package com.longtailvideo.jwplayer.ads2;

/**
 * Fallback URL handed to the fallback handler when the stream reports an error.
 */
public final class FallbackUrl {

    /**
     * The fallback Url.
     */
    public String url;

    /**
     * Flag passed along with the fallback Url.
     */
    public boolean enabled;

    /**
     * Both fields stay public and mutable; onAdError always passes enabled as false.
     */
    public FallbackUrl(String fallbackUrl, boolean enabled) {
        this.url = fallbackUrl;
        this.enabled = enabled;
    }

}
