/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.core;

public interface AdsController {
    void setAwaitingFirstFrame(boolean awaitingFirstFrame);

    void setCueRequestsEnabled(boolean enabled);
}
