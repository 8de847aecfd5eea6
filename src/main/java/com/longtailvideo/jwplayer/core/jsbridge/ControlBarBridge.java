/*
 * Receives the control bar visibility callback from the page's JavaScript and sends it into the
 * parent bridge's shared path, which parses the JSON on the handler's thread and hands the event
 * to each listener.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventParser;
import com.longtailvideo.jwplayer.core.event.type.ControlsEventType;

public final class ControlBarBridge extends EventBridge<ControlsEventType> {

    public ControlBarBridge(Handler handler, WebView webView, String name, EventParser<ControlsEventType> eventParser, EventDispatcher<ControlsEventType>[] listeners) {
        super(handler, webView, name, ControlsEventType.class, eventParser, listeners);
    }

    @JavascriptInterface
    public final void onControlBarVisibilityChanged(String eventJson) {
        // The ordinal is the same index into the parent's name and constant arrays that the
        // generic onEvent path uses.
        onEvent(ControlsEventType.CONTROLBAR_VISIBILITY.ordinal(), eventJson);
    }
}
