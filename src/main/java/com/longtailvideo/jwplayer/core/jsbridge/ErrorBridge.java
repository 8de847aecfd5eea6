/*
 * Turns coded player errors into plain ErrorEvent objects before listeners see them, attaching any
 * exception stored in the ErrorRegistry under the error's code. Errors raised from Java through
 * sendError go to listeners directly with no cause attached.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.ErrorRegistry;
import com.longtailvideo.jwplayer.core.event.factory.EventParser;
import com.longtailvideo.jwplayer.core.event.type.CodedErrorEvent;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.Event;

public final class ErrorBridge extends EventBridge<PlayerEventType> {

    /**
     * Maps error codes to exceptions; lookups remove their entry, so a given code yields its cause
     * at most once.
     */
    public ErrorRegistry registry;

    public ErrorBridge(Handler handler, WebView webView, String name, EventParser<PlayerEventType> eventParser, EventDispatcher<PlayerEventType>[] listeners, ErrorRegistry registry) {
        super(handler, webView, name, PlayerEventType.class, eventParser, listeners);
        this.registry = registry;
    }

    @Override
    public final void notifyListeners(PlayerEventType playerEventType, Event event) {
        if (event instanceof CodedErrorEvent) {
            CodedErrorEvent rawError = (CodedErrorEvent) event;
            int code = rawError.code;
            // A code of -1 has no registered exception
            Exception cause = code == -1 ? null : registry.exceptions.remove(Integer.valueOf(code));
            // The coded event is replaced here, so listeners receive an ErrorEvent rather than the
            // CodedErrorEvent.
            event = new ErrorEvent(rawError.getMessage(), cause);
        }
        super.notifyListeners(playerEventType, event);
    }

    /**
     * Runs on the caller's thread: unlike onEvent, nothing is posted to the handler on this path.
     */
    public final void sendError(String message) {
        Event event = new ErrorEvent(message, null);
        notifyListeners(PlayerEventType.ERROR, event);
    }

}
