/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.ads2;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.core.Session;

/** Logs the IMA DAI events of one player session. */
public final class EventLogger {
    private static final String TAG = "ImaEventLogger";

    public EventLogger(Session session) {
    }

    public void logAdEvent(AdEvent adEvent, VideoProgressUpdate progress, StreamManager streamManager) {
        Log.d(TAG, "ad event " + adEvent.getType() + (progress == null ? "" : " at " + progress.getCurrentTime() + "s"));
    }

    public void logAdError(AdErrorEvent adErrorEvent) {
        Log.d(TAG, "ad error " + adErrorEvent.getError().getMessage());
    }
}
