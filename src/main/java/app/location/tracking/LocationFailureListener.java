package app.location.tracking;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * When reading the last known location fails, tracking still goes on as if no last location
 * existed.
 */
public final class LocationFailureListener implements OnFailureListener {

    public final LocationTracker tracker;

    public LocationFailureListener(LocationTracker tracker) {

        this.tracker = tracker;
    }


    @Override
    public final void onFailure(Exception exception) {

        tracker.useLastLocation(null);
    }
}
