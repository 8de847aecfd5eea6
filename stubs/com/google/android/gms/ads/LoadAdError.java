/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, which no registry serves):
 * why an ad request returned no ad.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    /** The ad server answered, but had no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
