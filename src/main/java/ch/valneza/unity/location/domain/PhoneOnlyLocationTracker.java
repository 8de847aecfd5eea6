/*
 * Requests single location fixes through a LocationProvider and passes each non-null fix to an
 * OnLocationChanged listener. initiateLocationUpdates starts a balanced-power request and, a
 * minute later, may replace it with a high-accuracy one that reverts to balanced after 45 minutes.
 * LocationPreferences rations the high-accuracy swap to two per day, spaced more than 45 minutes
 * apart. All pending steps live on one main-looper handler, which a delivered fix and
 * stopLocationUpdates both clear.
 */
package ch.valneza.unity.location.domain;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.model.LocationLoadsPerDay;

import com.google.android.gms.location.LocationRequest;

import app.location.api.LocationProvider;
import app.location.api.LocationCallback;
import app.location.api.LocationRequestWrapper;
import app.location.api.LocationResultWrapper;
import app.location.impl.GmsLocationRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class PhoneOnlyLocationTracker {

    private static final int MAX_COUNT_PER_DAY = 2;
    private LocationProvider fusedLocationProviderClient;
    /**
     * Main looper, so the delayed switch and revert run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LocationPreferences locationPreferences;
    public SimpleDateFormat pushPromtFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    //region MARK: Location Callback
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResultWrapper locationResult) {

            if (locationResult != null && locationResult.getLocation() != null) {
                // Cancels any pending one-minute GPS switch or 45-minute revert.
                handler.removeCallbacksAndMessages(null);

                if (locationChanged != null)
                    locationChanged.onLocationChanged(locationResult.getLocation());
            }
        }
    };

    //endregion

    public interface OnLocationChanged {
        void onLocationChanged(Location locationResult);
    }

    private OnLocationChanged locationChanged;

    public PhoneOnlyLocationTracker(LocationProvider fusedLocationProviderClient, LocationPreferences locationPreferences, OnLocationChanged locationChanged) {
        this.locationPreferences = locationPreferences;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
        this.locationChanged = locationChanged;
    }

    //region MARK: helping methods
    private boolean couldLoadGPS() {
        L.d("step 2");
        // Gate one: more than 45 minutes must have passed since the last granted GPS run;
        // otherwise nothing is read or written.
        if (System.currentTimeMillis() - locationPreferences.getGPSLastUpdateTime() > (TimeUnit.MINUTES.toMillis(45))) {

            L.d("step 2.1");
            String format = pushPromtFormat.format(new Date());
            LocationLoadsPerDay uberModel = locationPreferences.getGPSUpdatesForToady();

            // A stored date other than today's yyyyMMdd string resets the count, so yesterday's 2
            // becomes 0 here.
            if (!format.equals(uberModel.date))
                uberModel.count = 0;

            // Gate two: with a limit of 2, counts 0 and 1 pass; a grant is persisted before GPS
            // starts, so it counts even if no fix comes.
            if (uberModel.count < MAX_COUNT_PER_DAY) {
                uberModel.date = format;
                uberModel.count++;
                locationPreferences.setGPSDuringForToday(uberModel);
                locationPreferences.setGPSLastUpdateTime(System.currentTimeMillis());
                return true;
            }
        }
        L.d("step 2.2");
        return false;
    }

    private LocationRequestWrapper getLocationRequest(int priority) {
        com.google.android.gms.location.LocationRequest locationRequest = com.google.android.gms.location.LocationRequest.create();
        // One update per request, so each start yields at most one fix.
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(priority);
        return new GmsLocationRequest(locationRequest);
    }

    //endregion

    //region MARK: Location update methods
    private void startDefaultLocationUpdates() {
        Timber.d("startDefaultLocationUpdates");
        fusedLocationProviderClient.requestUpdates(getLocationRequest(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY), locationCallback, null);
    }

    private void startGPSLocationUpdates() {
        Timber.d("step 3");
        fusedLocationProviderClient.requestUpdates(getLocationRequest(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, null);
        // Reverts after 45 minutes unless a fix or stopLocationUpdates clears the handler first.
        handler.postDelayed(PhoneOnlyLocationTracker.this::switchToDefaultLocationUpdates, TimeUnit.MINUTES.toMillis(45));
    }

    public void switchToDefaultLocationUpdates() {
        Timber.d("step 4");
        stopLocationUpdates();
        startDefaultLocationUpdates();
    }

    //endregion

    public void initiateLocationUpdates() {
        Timber.d("step 1");
        startDefaultLocationUpdates();
        // Drops delayed steps from an earlier call, so repeated calls do not stack GPS switches.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (couldLoadGPS()) {
                // Removes the balanced request first; this also clears the handler before
                // startGPSLocationUpdates posts the revert.
                stopLocationUpdates();
                startGPSLocationUpdates();
            }
        }, TimeUnit.MINUTES.toMillis(1));
    }

    public void stopLocationUpdates() {
        Timber.d("stop updates");
        fusedLocationProviderClient.removeUpdates(locationCallback);
        // Also cancels a scheduled switch or revert, so nothing restarts after stopping.
        handler.removeCallbacksAndMessages(null);
    }

}
