package app.location.tracking;

/**
 * Links the updater back to its tracker; the updater casts its listener to this type to reach the
 * tracker.
 */
public final class TrackerFallbackAdapter implements LocationUpdater.FallbackListener {


    public final LocationTracker tracker;

    public TrackerFallbackAdapter(LocationTracker tracker) {

        this.tracker = tracker;
    }
}
