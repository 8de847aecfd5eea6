/*
 * Delivers metadata events built in Java straight to listeners under the META type, skipping the
 * JSON parsing used for script events.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventParser;
import com.longtailvideo.jwplayer.core.event.type.MetaEventType;
import com.longtailvideo.jwplayer.events.MetaEvent;

public final class MetaBridge extends EventBridge<MetaEventType> {

    public MetaBridge(Handler handler, WebView webView, String name, EventParser<MetaEventType> eventParser, EventDispatcher<MetaEventType>[] listeners) {
        super(handler, webView, name, MetaEventType.class, eventParser, listeners);
    }

    /**
     * Runs on the caller's thread; nothing is posted to the handler on this path.
     */
    public final void onMetaEvent(MetaEvent event) {
        notifyListeners(MetaEventType.META, event);
    }

}
