/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.setup;

import com.longtailvideo.jwplayer.core.webview.InterceptingWebViewClient;

/** Told when the player page has loaded and its setup script was submitted. */
public interface PlayerReadyListener extends InterceptingWebViewClient.PageReadyListener {
}
