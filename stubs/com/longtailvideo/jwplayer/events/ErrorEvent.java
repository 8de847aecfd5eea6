package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event ErrorEvent (SDK not served): holds the values the player reports. */
public class ErrorEvent extends Event {
    private final String message;
    private final Exception exception;

    public ErrorEvent(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }
}
