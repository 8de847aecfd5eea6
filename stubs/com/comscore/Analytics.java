// Stand-in for the comScore Analytics SDK (com.comscore:android-analytics), which no registry
// serves. It keeps the configuration it is given; start and the notifications send nothing, as
// there is no comScore collection server behind it.
package com.comscore;

import android.content.Context;

import java.util.Map;

public class Analytics {

    private static final Configuration configuration = new Configuration();

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
    }

    public static void notifyViewEvent() {
    }

    public static void notifyViewEvent(Map<String, String> labels) {
    }

    public static void notifyUxActive() {
    }

    public static void notifyUxInactive() {
    }
}
