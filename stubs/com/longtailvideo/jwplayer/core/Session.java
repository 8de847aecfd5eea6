/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.core;

/** The player session the ad and bridge parts are handed; they use it as an EventSink or CorePlayer. */
public interface Session {
}
