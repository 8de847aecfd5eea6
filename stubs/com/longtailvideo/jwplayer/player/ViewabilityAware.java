/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

public interface ViewabilityAware {
    interface ViewabilityCallback {
        void setViewability(boolean viewability);
    }
}
