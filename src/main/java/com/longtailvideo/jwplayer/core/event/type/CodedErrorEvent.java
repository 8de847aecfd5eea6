/*
 * Error event that carries an integer code beside its message.
 */
package com.longtailvideo.jwplayer.core.event.type;

import com.longtailvideo.jwplayer.events.ErrorEvent;

/**
 * Coded error event
 */
public final class CodedErrorEvent extends ErrorEvent {
    public final int code;

    public CodedErrorEvent(String message, int code) {
        // Passes null as ErrorEvent's second argument.
        super(message, null);
        this.code = code;
    }
}
