// Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java in this folder): holds the
// tracking id ("&tid") and the client id ("&cid").
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> values = new HashMap<>();

    Tracker(String trackingId, String clientId) {
        values.put("&tid", trackingId);
        values.put("&cid", clientId);
    }

    public String get(String key) {
        return values.get(key);
    }
}
