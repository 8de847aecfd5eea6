package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event AdWarningEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdWarningEvent extends Event {
    public AdWarningEvent(String tag, String message, int adErrorCode, int code) {
    }
}
