package app.tracking;

import ch.brivetro.digital.BeagleNative;

import java.util.HashMap;

// Tracks the appDeactivated event with the time spent since the app was activated
final public class AppDeactivateTask implements Runnable {

    public final ActivityTracker.LifecycleListener owner;

    public AppDeactivateTask (ActivityTracker.LifecycleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        ActivityTracker parent = owner.getTracker();

        // Load activation check time, or if none exists, calculate for current time:
        final long timeNow = System.currentTimeMillis();
        // Falls back to now when no activation was stored, which yields a time spent of 0.
        final long activationCheckTime = parent.prefs.preferences.getLong("TDA_SDK_KEY_APP_ACTIVATE_TIME", timeNow);

        // Calculate time spent between now and activation check:
        long spentInMs = timeNow - activationCheckTime;

        // Track the event
        HashMap<String, Object> params = new HashMap<>();
        // Integer division truncates to whole seconds, so 1999 ms gives 1.
        params.put("timeSpent", spentInMs/1000L);
        BeagleNative.getEventTracker().trackEvent("appDeactivated", params);
        // Flushes right away so the event is sent while the app is going to the background.
        BeagleNative.getEventTracker().flush();

    }

}
