/*
 * Wraps WebView so that, once destroy has run, every later script evaluation and page load call is
 * dropped silently instead of reaching the destroyed view. It also overrides overScrollBy so that
 * scroll deltas passed through it are not applied.
 */
package com.longtailvideo.jwplayer.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

public final class SafeWebView extends WebView {

    public boolean destroyed;

    public SafeWebView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Set only after super.destroy returns, so loads issued during destruction still pass
        // through.
        destroyed = true;
    }

    @Override public void evaluateJavascript(String script, ValueCallback<String> callback) {
        // Once the view is destroyed, callbacks passed here are never invoked, so callers must not
        // wait on them.
        if (!destroyed) {
            super.evaluateJavascript(script, callback);
        }
    }

    @Override public void loadData(String data, String mimeType, String encoding) {
        if (!destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!destroyed) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override public void postUrl(String url, byte[] postData) {
        if (!destroyed) {
            super.postUrl(url, postData);
        }
    }

    @Override public void loadUrl(String url) {
        if (!destroyed) {
            super.loadUrl(url);
        }
    }

    @Override public boolean overScrollBy(int deltaX,
                                          int deltaY,
                                          int scrollX,
                                          int scrollY,
                                          int scrollRangeX,
                                          int scrollRangeY,
                                          int maxOverScrollX,
                                          int maxOverScrollY,
                                          boolean isTouchEvent) {
        // Skips View.overScrollBy entirely, so deltas routed through it never change the scroll
        // position, and false reports that no clamping happened.
        return false;
    }


}
