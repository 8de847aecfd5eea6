/*
 * Runs on the tracker's executor when the app comes to the foreground; the first run also
 * refreshes the session, and every run stores the current time for AppDeactivateTask to measure
 * against.
 */
package app.tracking;

import ch.brivetro.digital.BeagleNative;

import app.storage.Prefs;

// Stores the activation time and tracks the appActivated event
final public class AppActivateTask implements Runnable {

    public final ActivityTracker.LifecycleListener owner;

    public AppActivateTask (ActivityTracker.LifecycleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ActivityTracker parent = owner.getTracker();

        // The flag is only ever set true in this code, so the session update happens on the first
        // activation alone.
        if (!parent.activationRecorded) {
            SessionManager.SessionManagerHolder.INSTANCE.updateSession();
            parent.activationRecorded = true;
        }

        Prefs prefs = parent.prefs;
        final long now = System.currentTimeMillis();
        // apply() writes asynchronously; the key must match the one AppDeactivateTask reads.
        prefs.preferences.edit().putLong("TDA_SDK_KEY_APP_ACTIVATE_TIME", now).apply();

        BeagleNative.getEventTracker().trackEvent("appActivated", null);
    }
}
