/*
 * Times activity visits and app foreground/background changes, handing each measurement to one
 * single-thread executor so the tasks run one at a time in submission order. The activity
 * callbacks store a resume timestamp and, on pause, queue a ScreenActiveTask that reads it; the
 * state listener queues AppActivateTask or AppDeactivateTask, which reach this tracker's fields
 * through LifecycleListener.getTracker. The shared instance lives in the nested Instance holder.
 */
package app.tracking;

import android.app.Activity;

import app.device.info.AppStateNotifier;
import app.lifecycle.ActivityCallbacks;
import app.storage.Prefs;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The ActivityTracker class tracks the events:
 * - appActivated (when the app goes to the foreground)
 * - screenActive (time spent on an activity, sent when it is paused)
 * - appDeactivated (when the app goes to the background)
 */
public class ActivityTracker {
    /**
     * Read by ResumeCheckTask to decide whether the session needs refreshing.
     */
    public boolean sessionActive = false;
    /**
     * Wall-clock milliseconds of the latest resume; it stays 0 until the first resume, which
     * ScreenActiveTask treats as no start time.
     */
    public long resumedAt;
    /**
     * A single thread, so screen, activation and deactivation tasks never overlap and run in the
     * order queued.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Set by AppActivateTask after its first session update so later foregrounds skip that update.
     */
    public boolean activationRecorded = false;
    public boolean enabled = false;
    public final Prefs prefs;

    public final AppStateNotifier appStateNotifier;


    /*
     *  SINGLETON PATTERN:
     *  Use ActivityTracker.Instance.INSTANCE to get the shared instance
     */

    public ActivityTracker() {
        prefs = Prefs.InstanceHolder.INSTANCE;
        appStateNotifier = AppStateNotifier.InstanceHolder.INSTANCE;
    }

    public final ActivityCallbacks lifecycleCallbacks =
        // Gets updates on the onPaused and onResumed
        new ActivityCallbacks() {
            @Override
            public void onActivityResumed(final Activity act) {
                resumedAt = System.currentTimeMillis();
            }
            @Override
            public void onActivityPaused(Activity act) {
                // The end time is taken on the calling thread before queueing, so executor delay
                // does not lengthen the measured visit.
                final long endTime = System.currentTimeMillis();
                // A null activity is reported under the name "unknown_activity".
                String currentScreenName = act != null ? act.getClass().getSimpleName() : "unknown_activity";
                executor.execute(new ScreenActiveTask(
                        ActivityTracker.this, endTime, currentScreenName
                ));
            }
        };



    public final AppStateNotifier.StateListener stateListener =
        new LifecycleListener(this);

    /**
     * Static nested class, so it holds its tracker explicitly and the tasks reach it through
     * getTracker.
     */
    static public class LifecycleListener implements AppStateNotifier.StateListener {

        final ActivityTracker owner;
        LifecycleListener(ActivityTracker owner) {
            this.owner = owner;
        }

        ActivityTracker getTracker() {
            return owner;
        }

        @Override
        public void onBackground() {
            Runnable appDeActivate =
                    new AppDeactivateTask(this);

            owner.executor.execute(appDeActivate);
        }

        @Override
        public void onForeground() {
            Runnable appActivate =
                    new AppActivateTask (this);

            owner.executor.execute(appActivate);
        }

    }

    /**
     * Holder class: the shared tracker is created when Instance is first accessed.
     */
    public static class Instance {
        public static final ActivityTracker INSTANCE = new ActivityTracker();
    }

}
