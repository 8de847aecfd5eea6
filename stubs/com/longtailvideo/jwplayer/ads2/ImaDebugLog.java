/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.ads2;

/** Collects the IMA stream player's debug messages. */
public final class ImaDebugLog {
    private static final StringBuilder LOG = new StringBuilder();

    private ImaDebugLog() {
    }

    public static synchronized void append(String message) {
        LOG.append(message);
    }
}
