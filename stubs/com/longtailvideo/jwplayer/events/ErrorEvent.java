package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event ErrorEvent (SDK not served): of the values the player reports, keeps the one the app reads. */
public class ErrorEvent extends Event {
    private final String message;

    public ErrorEvent(String message, Exception exception) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
