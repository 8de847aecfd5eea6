package ch.valneza.unity.location.domain;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.model.LocationLoadsPerDay;

import com.google.android.gms.location.LocationRequest;

import d.b.d.a;
import d.b.d.b_2;
import d.b.d.c_2;
import d.b.d.d_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Requests single location fixes. It starts balanced-power updates, then after one minute may
 * switch to high accuracy, at most twice a day.
 */
public class PhoneOnlyLocationTracker {

    private static final int MAX_COUNT_PER_DAY = 2;
    private a fusedLocationProviderClient;
    private Handler handler = new Handler(Looper.getMainLooper());
    private LocationPreferences locationPreferences;
    public SimpleDateFormat pushPromtFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    //region MARK: Location Callback
    private b_2 locationCallback = new b_2() {
        @Override
        public void onLocationResult(d_2 locationResult) {

            if (locationResult != null && locationResult.a() != null) {
                handler.removeCallbacksAndMessages(null);

                if (locationChanged != null)
                    locationChanged.onLocationChanged(locationResult.a());
            }
        }
    };

    //endregion

    public interface OnLocationChanged {
        void onLocationChanged(Location locationResult);
    }

    private OnLocationChanged locationChanged;

    public PhoneOnlyLocationTracker(a fusedLocationProviderClient, LocationPreferences locationPreferences, OnLocationChanged locationChanged) {
        this.locationPreferences = locationPreferences;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
        this.locationChanged = locationChanged;
    }

    //region MARK: helping methods
    private boolean couldLoadGPS() {
        L.d("step 2");
        if (System.currentTimeMillis() - locationPreferences.getGPSLastUpdateTime() > (TimeUnit.MINUTES.toMillis(45))) {

            L.d("step 2.1");
            // The day key uses yyyyMMdd in the local time zone. A stored date different from today
            // resets the count, e.g. 2 yesterday becomes 0.
            String format = pushPromtFormat.format(new Date());
            LocationLoadsPerDay uberModel = locationPreferences.getGPSUpdatesForToady();

            if (!format.equals(uberModel.date))
                uberModel.count = 0;

            // The date and time are stored only when a load is granted, so refused checks never
            // use up the quota.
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

    /**
     * Each request asks for exactly one update, so the callback fires at most once per request.
     */
    private c_2 getLocationRequest(int priority) {
        com.google.android.gms.location.LocationRequest locationRequest = com.google.android.gms.location.LocationRequest.create();
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(priority);
        return new d.b.e.d_2(locationRequest);
    }

    //endregion

    //region MARK: Location update methods
    private void startDefaultLocationUpdates() {
        q.a.a.d.a("startDefaultLocationUpdates");
        fusedLocationProviderClient.b(getLocationRequest(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY), locationCallback, null);
    }

    private void startGPSLocationUpdates() {
        q.a.a.d.a("step 3");
        fusedLocationProviderClient.b(getLocationRequest(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, null);
        // If no fix arrives within 45 minutes, the tracker falls back to balanced power. A result
        // removes this fallback.
        handler.postDelayed(PhoneOnlyLocationTracker.this::switchToDefaultLocationUpdates, TimeUnit.MINUTES.toMillis(45));
    }

    public void switchToDefaultLocationUpdates() {
        q.a.a.d.a("step 4");
        stopLocationUpdates();
        startDefaultLocationUpdates();
    }

    //endregion

    public void initiateLocationUpdates() {
        // Default updates start at once. The handler is then cleared so only one pending GPS check
        // exists.
        q.a.a.d.a("step 1");
        startDefaultLocationUpdates();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (couldLoadGPS()) {
                // The default request is stopped first so two requests never share the same
                // callback.
                stopLocationUpdates();
                startGPSLocationUpdates();
            }
        }, TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * Removes the callback and every pending handler task, so no later switch restarts updates.
     */
    public void stopLocationUpdates() {
        q.a.a.d.a("stop updates");
        fusedLocationProviderClient.a(locationCallback);
        handler.removeCallbacksAndMessages(null);
    }

}
