package app.location.tracking;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.tracking.configuration.LocationConfiguration;

import app.device.info.AppStateNotifier;
import app.device.info.BeagleLog;
import app.tracking.model.LocationConfig;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Process-wide location source, reached through LocationTrackerHolder. It tracks only while the
 * app is in the background and passes accepted fixes to the registered callbacks.
 */
public class LocationTracker {

    /**
     * Insertion-ordered, so callbacks are notified in the order they were added; duplicates are
     * ignored.
     */
    public final Set<LocationCallback> listeners;
    public final AppStateNotifier appState;
    public final LocationConfig locationConfig;

    public LocationContextHolder contextHolder;
    public FusedLocationProviderClient fusedClient;

    public Location lastLocation;

    public boolean isRequested;
    public boolean isTracking;
    public boolean isDeviceLocationSupported;
    public boolean isPaused;
    public LocationUpdater updater;


    public interface LocationCallback {

        void onLocation(Location location);
    }

    public static class LocationTrackerHolder {
        public static final LocationTracker instance = new LocationTracker();
    }


    public LocationTracker() {

        lastLocation = null;
        listeners = new LinkedHashSet<>();
        appState = AppStateNotifier.InstanceHolder.INSTANCE;
        isRequested = false;
        isTracking = false;
        isDeviceLocationSupported = false;
        isPaused = false;
        locationConfig = LocationConfiguration.getInstance().getLocationConfig();
        // Registered in the constructor, so state changes may arrive before the rest of the setup
        // below has run.
        appState.addListener(stateListener);

        Context context = BeagleNative.getContext();
        contextHolder = new LocationContextHolder(context);
        // If the feature check throws, fusedClient and updater stay null and startTracking skips
        // tracking.
        try {
            isDeviceLocationSupported = context.getPackageManager().hasSystemFeature("android.hardware.location");
            if (isDeviceLocationSupported) {
                fusedClient = LocationServices.getFusedLocationProviderClient(context);
                updater = new LocationUpdater(fusedClient, locationConfig, new TrackerFallbackAdapter(this));
            }
        } catch (Throwable tr) {
            BeagleLog.logDebugThrowable(BeagleNative.TAG,
                    "error check is device location supported and phone only location tracker initialization", tr);
        }
    }


    /**
     * Builds the periodic request; an interval of 30 seconds gives 30000 ms for both interval
     * setters.
     */
    public static LocationRequest createLocationRequest(LocationConfig locationConfig) {

        LocationRequest locationRequest = LocationRequest.create();
        int locationPriority = 102;
        locationRequest.setPriority(locationPriority);
        long intervalMillis = locationConfig.intervalSeconds * 1000L;
        locationRequest.setInterval(intervalMillis);
        locationRequest.setFastestInterval(intervalMillis);
        locationRequest.setSmallestDisplacement(locationConfig.smallestDisplacement);
        return locationRequest;
    }

    public static boolean isLocationEnabled(Context context) {

        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            locationMode = 0;
        }
        // A missing setting counts as off.
        return locationMode != 0;
    }

    /**
     * Takes the last known fix, which may be null. It notifies listeners only if the fix is fresh
     * and accurate, then starts live updates.
     */
    public final void useLastLocation(Location location) {

        // Paused while in the foreground, so a late last-location callback does nothing.
        if (isPaused) {
            return;
        }

        try {
            BeagleLog.logDebug(BeagleNative.TAG, "last location " + (location != null ?
                    location.toString() : "null"));
        } catch (Exception ignored) {
        }
        // A fix is dropped if it is older than 30 minutes (1 800 000 ms) or its accuracy radius is
        // above the configured threshold.
        if (location != null &&
                (location.getAccuracy() > locationConfig.accuracyThreshold ||
                        location.getTime() < System.currentTimeMillis() - 30 * 60 * 1000)) {
            BeagleLog.logDebug(BeagleNative.TAG, "skipped invalid location");
            location = null;
        }

        if (location != null) {
            notifyListeners(location);
        }

        BeagleLog.logDebug(BeagleNative.TAG, "request api location update");
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(contextHolder.context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            locationMode = 0;
        }
        // Only modes 2 and 3 count as enabled here, although isLocationEnabled accepts any nonzero
        // mode.
        boolean isLocationModeEnabled = locationMode == 3 || locationMode == 2;

        // Without network based location on API 24+ the updater handles the request
        if (!isLocationModeEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With a null updater on API 24+, this falls through to the plain fused request.
            if (updater != null) {
                updater.start();
                return;
            }
        }

        LocationRequest locationRequest = createLocationRequest(locationConfig);
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    public final boolean isPlayServicesAvailable(Context context) {

        boolean isAvailable = false;
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            // Status 0 means the services are available; any error counts as unavailable.
            isAvailable = status == 0;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return isAvailable;
    }

    public final boolean isBadAccuracy(Location location) {

        // Android accuracy is a radius in metres, so a larger value means a worse fix.
        if (location.getAccuracy() > locationConfig.accuracyThreshold) {
            BeagleLog.logDebug(BeagleNative.TAG, "location with bad accuracy");
            return true;
        }
        return false;
    }

    /**
     * Null is ignored; otherwise the fix is stored as lastLocation before listeners run, so they
     * can read it.
     */
    public final void notifyListeners(Location location) {

        if (location == null) {
            return;
        }
        this.lastLocation = location;

        for (LocationCallback listener : listeners) {
            listener.onLocation(location);
        }
    }

    public final void startTracking() {

        // Needs isRequested set elsewhere and does nothing if tracking is already on, so repeated
        // calls start no second request.
        if (!isRequested || isTracking) {
            return;
        }

        boolean isLocationPermissionGranted = ContextCompat.checkSelfPermission(BeagleNative.getContext(),
                "android.permission.ACCESS_FINE_LOCATION") == 0;
        if (!isLocationPermissionGranted) {
            BeagleLog.logDebug(BeagleNative.TAG, "ACCESS_FINE_LOCATION permission denied");
            return;
        }

        Context context = BeagleNative.getContext();
        if (isDeviceLocationSupported && isPlayServicesAvailable(context) &&
                fusedClient != null && updater != null && isLocationEnabled(context)) {
            try {
                Task<Location> lastLocation = fusedClient.getLastLocation();
                lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        (OnSuccessListener<Location>) this::useLastLocation);
                lastLocation.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LocationFailureListener(this));
                // Set once the callbacks are attached, not once a fix arrives.
                isTracking = true;
            } catch (Throwable tr) {
                BeagleLog.logDebug(BeagleNative.TAG, "error start tracking location");
            }
        } else {
            // These calls re-query Play Services and settings only to build the log text.
            BeagleLog.logDebug(BeagleNative.TAG, "startTrackLocation skipped " +
                    "isDeviceLocationSupported = " + isDeviceLocationSupported +
                    "isGooglePlayServicesAvailable = " + isPlayServicesAvailable(context) +
                    "isLocationEnabled = " + isLocationEnabled(context));
        }
    }

    public final void stopTracking() {

        // Cleared first, so a later startTracking can run even if removing the updates throws
        // below.
        isTracking = false;

        // fusedClient and updater are only built when location is supported.
        if (!isDeviceLocationSupported) {
            return;
        }

        try {
            fusedClient.removeLocationUpdates(locationCallback);
            updater.stop();
        } catch (Throwable tr) {
            BeagleLog.logDebugThrowable(BeagleNative.TAG, "Error during stop location updates", tr);
        }
    }

    /**
     * Tracking is active only in the background: the foreground stops it and pauses last-location
     * handling.
     */
    public final AppStateNotifier.StateListener stateListener = new AppStateNotifier.StateListener() {

        @Override
        public void onForeground() {

            stopTracking();
            isPaused = true;
        }

        @Override
        public void onBackground() {

            // Unpaused before startTracking so the coming last-location callback is not dropped.
            isPaused = false;
            startTracking();
        }
    };

    public final com.google.android.gms.location.LocationCallback locationCallback =
            new com.google.android.gms.location.LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Live fixes with bad accuracy are dropped silently; no freshness check is made here.
            BeagleLog.logDebug(BeagleNative.TAG, "onLocationResult");

            if (locationResult != null && locationResult.getLastLocation() != null) {
                Location location = locationResult.getLastLocation();
                if (isBadAccuracy(location)) {
                    return;
                }
                notifyListeners(location);
            }
        }
    };
}
