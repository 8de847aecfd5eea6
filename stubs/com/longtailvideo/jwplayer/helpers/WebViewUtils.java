/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.helpers;

import android.webkit.WebView;

public final class WebViewUtils {
    private WebViewUtils() {
    }

    /** Runs the script in the page; its result is not used. */
    public static void evaluate(WebView view, String script) {
        view.evaluateJavascript(script, null);
    }
}
