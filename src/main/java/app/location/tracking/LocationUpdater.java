package app.location.tracking;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import ch.brivetro.digital.BeagleNative;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.storage.Prefs;
import app.tracking.model.LocationConfig;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.device.info.BeagleLog;

/**
 * Fallback used on API 24+ without network location: periodic updates, then a rate-limited
 * single-shot request after 60 s of silence.
 */
public class LocationUpdater {


    public final LocationConfig locationConfig;
    public final SimpleDateFormat dateFormat;
    public final Prefs preferences;

    public FallbackListener listener;
    public Handler handler;
    public FusedLocationProviderClient fusedClient;


    public interface FallbackListener {
    }


    public LocationUpdater(
            FusedLocationProviderClient fusedClient, LocationConfig locationConfig,
            FallbackListener listener) {

        this.handler = new Handler(Looper.getMainLooper());

        this.fusedClient = fusedClient;
        this.locationConfig = locationConfig;
        this.listener = listener;

        this.preferences = Prefs.InstanceHolder.INSTANCE;
        this.dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }


    public void start() {

        BeagleLog.logDebug(BeagleNative.TAG, "step 1");
        startDefaultUpdates();
        // Clears any pending start or stop task, so repeated starts restart the 60 s timer instead
        // of stacking.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new LocationStartTask(this), 1_000 * 60);
    }


    // Default Location Updates

    public LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult result) {

            if (result != null && result.getLastLocation() != null) {
                // Any fix cancels the pending start or stop task, whatever its accuracy.
                handler.removeCallbacksAndMessages(null);

                if (listener != null) {
                    Location location = result.getLastLocation();
                    LocationTracker tracker = ((TrackerFallbackAdapter) listener).tracker;
                    if (location != null) {
                        if (tracker.isBadAccuracy(location)) {
                            // A fix with bad accuracy restarts the whole cycle, so default updates
                            // are requested again and the 60 s timer resets.
                            tracker.updater.start();
                        } else {
                            tracker.notifyListeners(location);
                        }
                    }
                }
            }
        }
    };

    public final void startDefaultUpdates() {

        BeagleLog.logDebug(BeagleNative.TAG, "startDefaultLocationUpdates");
        LocationRequest locationRequest = LocationTracker.createLocationRequest(locationConfig);
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }


    public void stop() {

        BeagleLog.logDebug(BeagleNative.TAG, "stop updates");
        // Also cancels pending tasks, so stop followed by startDefaultUpdates leaves no timer
        // running.
        fusedClient.removeLocationUpdates(locationCallback);
        handler.removeCallbacksAndMessages(null);
    }
}
