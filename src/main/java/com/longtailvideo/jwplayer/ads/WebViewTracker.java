package com.longtailvideo.jwplayer.ads;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Helper class for tracking a WebView added to a container so it can be removed again.
 */
public final class WebViewTracker implements ViewGroup.OnHierarchyChangeListener {

    /**
     * Keeps the last WebView child added to the container so it can be removed later. Updates
     * arrive only if this is registered as the container's hierarchy listener.
     */
    public final ViewGroup container;
    public WebView webView;

    public WebViewTracker(ViewGroup container) {
        this.container = container;
    }

    public final void removeWebView() {
        if (webView != null) {
            container.removeView(webView); // triggers onChildViewRemoved
        }
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Only WebView children are tracked; a later WebView replaces the earlier reference.
        if (child instanceof WebView) webView = (WebView) child;
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Clears the reference only when the tracked view itself leaves the container.
        if (child == webView) webView = null;
    }
}
