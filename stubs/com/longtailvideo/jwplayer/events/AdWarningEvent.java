package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event AdWarningEvent (SDK not served): holds the values the player reports. */
public class AdWarningEvent extends Event {
    private final String tag;
    private final String message;
    private final int adErrorCode;
    private final int code;

    public AdWarningEvent(String tag, String message, int adErrorCode, int code) {
        this.tag = tag;
        this.message = message;
        this.adErrorCode = adErrorCode;
        this.code = code;
    }
}
