/*
 * Routes custom-button clicks reported by the web player's JavaScript to native listeners, finding
 * each one by button id in a map that callers fill before clicks arrive.
 */
package com.longtailvideo.jwplayer.core.bridge;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.events.CustomButtonClickEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnCustomButtonClickListener;

import java.util.HashMap;
import java.util.Map;

public final class PlayerConfig2 {
    public Map<String, VideoPlayerEvents.OnCustomButtonClickListener> listeners;

    public PlayerConfig2() {
        listeners = new HashMap<>();
    }

    @JavascriptInterface
    public final void onButtonClick(String id) {
        // An id with no registered listener gets null here, and the click is dropped without
        // error.
        VideoPlayerEvents.OnCustomButtonClickListener listener = listeners.get(id);
        if (listener != null) {
            listener.onCustomButtonClick(new CustomButtonClickEvent(id));
        }
    }
}
