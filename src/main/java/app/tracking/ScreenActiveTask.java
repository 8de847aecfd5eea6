/*
 * Sends a screenActive event with the whole seconds spent on an activity, from the tracker's
 * latest resume time to the pause time captured when the task was queued.
 */
package app.tracking;

import ch.brivetro.digital.BeagleNative;

import java.util.HashMap;

final public class ScreenActiveTask implements Runnable {

    public final ActivityTracker tracker;
    public final long endTime;
    public final String screenName;

    public ScreenActiveTask(ActivityTracker tracker, long endTime, String screenName) {
        this.tracker = tracker;
        this.endTime = endTime;
        this.screenName = screenName;
    }

    @Override
    public final void run() {
        // Calculate time spent and send event
        long timeSpentInSec = 0L;
        // resumedAt is read when the task runs, so a resume recorded after this pause makes the
        // span negative and no event is sent.
        long start = tracker.resumedAt;
        // A start of 0 means no resume was recorded; spans under a second truncate to 0 and are
        // also dropped. E.g. resume at 10000 ms and pause at 12700 ms give 2 seconds.
        if (start > 0) {
            timeSpentInSec = ((long)(this.endTime - start))/1000L; // in seconds
        }
        if (timeSpentInSec > 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("timeSpent", timeSpentInSec);
            params.put("screenActive", this.screenName);
            BeagleNative.getEventTracker().trackEvent("screenActive", params);
        }
    }

}
