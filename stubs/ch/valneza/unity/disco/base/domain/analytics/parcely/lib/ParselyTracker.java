// Stand-in for the Parse.ly tracker of the bundled Parse.ly Android SDK (parsely-android), whose
// tracker classes the tree lacks and no registry serves. Each pageview, heartbeat-engagement,
// pause and video event is built into its parameter map, handed to the callback and kept in the
// event queue; there is no Parse.ly service here, so a flush sends nothing and the events stay
// queued.
package ch.valneza.unity.disco.base.domain.analytics.parcely.lib;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParselyTracker {
    private static ParselyTracker instance;

    public final String siteId;
    /** The events tracked so far, oldest first. */
    public final List<Map<String, Object>> eventQueue = new ArrayList<>();
    /** The url of the running engagement, or null. */
    public String engagementUrl;

    protected ParselyTracker(String siteId, Context context) {
        this.siteId = siteId;
    }

    public static synchronized ParselyTracker sharedInstance(String siteId, Context context) {
        if (instance == null) {
            instance = new ParselyTracker(siteId, context);
        }
        return instance;
    }

    public void trackPageview(String url, String urlRef, ParselyMetadata urlMetadata,
                              Map<String, Object> extraData, ParamsCallback callback) {
        enqueue("pageview", url, urlRef, urlMetadata, extraData, callback);
    }

    public void startEngagement(String url, String urlRef, Map<String, Object> extraData,
                                ParamsCallback callback) {
        engagementUrl = url;
        enqueue("heartbeat", url, urlRef, null, extraData, callback);
    }

    public void stopEngagement() {
        engagementUrl = null;
    }

    public void trackPlay(String url, String urlRef, ParselyVideoMetadata videoMetadata,
                          Map<String, Object> extraData, ParamsCallback callback) {
        enqueue("videostart", url, urlRef, videoMetadata, extraData, callback);
    }

    /** Ends the video being played, if any; no video state is kept here. */
    public void trackPause() {
    }

    public void flushEventQueue() {
        Log.d("ParselyTracker", "no Parse.ly service: " + eventQueue.size() + " events kept");
    }

    private synchronized void enqueue(String action, String url, String urlRef, ParselyMetadata metadata,
                                      Map<String, Object> extraData, ParamsCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("url", url);
        params.put("urlref", urlRef == null ? "" : urlRef);
        params.put("idsite", siteId);
        params.put("ts", System.currentTimeMillis());
        if (metadata != null) {
            params.put("metadata", metadata.toMap());
        }
        if (extraData != null) {
            params.put("data", new HashMap<>(extraData));
        }
        eventQueue.add(params);
        if (callback != null) {
            callback.trackingParams(params);
        }
    }
}
