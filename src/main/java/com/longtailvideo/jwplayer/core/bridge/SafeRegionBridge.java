/*
 * Carries safe-region JSON from the web player's JavaScript to the player session, and hands each
 * payload to the handler's thread rather than processing it on the calling thread.
 */
package com.longtailvideo.jwplayer.core.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.core.EventSink;
import com.longtailvideo.jwplayer.core.Session;

public final class SafeRegionBridge {
    public Session player;
    public Handler handler;

    public SafeRegionBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void onSafeRegion(String eventStringJson) {
        // The player field is read only when the task runs, so whatever session is set at that
        // moment gets the payload.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                Session session = player;
                String regionJson = eventStringJson;
                ((EventSink) session).handleSafeRegion(regionJson);
            }
        });
    }
}
