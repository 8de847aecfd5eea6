/*
 * Turns device location updates into "location" events, throttled by the configured interval and
 * skipped when the coordinates are unchanged. The shared provider feeds locations through
 * locationListener once startTracking registers it. lifecycleListener replays the provider's last
 * location on each background or foreground change. The on/off flag is persisted in default shared
 * preferences and read at construction, so a tracker that was enabled restarts itself. Every
 * trackLocation call checks and updates lastLocation and lastTrackedTime.
 */
package app.tracking;

import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import app.device.info.AppStateNotifier;
import app.device.info.BeagleLog;
import app.tracking.model.LocationConfig;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.tracking.configuration.LocationConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for handling regular location tracking.
 */
public class LocationTracker {

    public final LocationConfig locationConfig;

    public Location lastLocation;
    public long lastTrackedTime = 0;
    public boolean enabled = false;
    public final SharedPreferences preferences;

    public final AppStateNotifier appLifecycle;
    public final AppStateNotifier.StateListener lifecycleListener;
    public final app.location.tracking.LocationTracker locationProvider;
    public final app.location.tracking.LocationTracker.LocationCallback locationListener;

    /**
     * Lazy initialization holder.
     */
    public static class LocationTrackerHolder {
        /**
         * Built on first access to INSTANCE, because the JVM initializes this nested class lazily;
         * it uses the shared location configuration.
         */
        public static final LocationTracker INSTANCE =
                new LocationTracker(LocationConfiguration.getInstance().getLocationConfig());
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Construction
    // ///////////////////////////////////////////////////////////////////////////////////////////
    public LocationTracker(LocationConfig locationConfig) {
        this.appLifecycle = AppStateNotifier.InstanceHolder.INSTANCE;
        this.lifecycleListener = new AppStateNotifier.StateListener() {

            @Override
            public void onBackground() {
                // Both callbacks act only when the provider already has a cached location, and
                // trackLocation still applies its interval and change checks.
                Location last = locationProvider.lastLocation;
                if (last != null){
                    trackLocation(last);
                }

            }

            @Override
            public void onForeground() {
                Location last = locationProvider.lastLocation;
                // re-use the last known location, if available
                if (last != null) {
                    trackLocation(last);
                }
            }
        };

        this.locationListener = new app.location.tracking.LocationTracker.LocationCallback() {

            @Override
            public void onLocation(Location paramLocation) {
                trackLocation(paramLocation);
            }
        };

        this.locationConfig = locationConfig;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(BeagleNative.getContext());
        // Assigned before the listener is registered and before startTracking runs, since both of
        // them read the provider.
        this.locationProvider = app.location.tracking.LocationTracker.LocationTrackerHolder.instance;
        this.appLifecycle.addListener(lifecycleListener);
        // With no stored value the flag defaults to false, and the provider is not started.
        this.enabled = readTrackingState();
        if (enabled) {
            startTracking();
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Basic operation
    // ///////////////////////////////////////////////////////////////////////////////////////////
    public final void trackLocation(Location location) {

        // Take intervalSeconds 60. The first call passes because lastTrackedTime starts at 0, and
        // later calls pass only once 60000 ms have passed since the last recorded event.
        boolean shouldTrack = ((this.locationConfig.intervalSeconds * 1000L) <= (System.currentTimeMillis() - this.lastTrackedTime));

        // Coordinates are compared exactly, so any change in latitude or longitude counts as new,
        // while a change in accuracy alone does not.
        if (shouldTrack && (lastLocation == null ||
                (location.getLatitude() != lastLocation.getLatitude() ||
                        location.getLongitude() != lastLocation.getLongitude()))) {

            // This check comes after the throttle checks, so a disabled tracker returns silently
            // and leaves lastLocation and lastTrackedTime untouched.
            if(!this.enabled){
                return;
            }
            this.lastLocation = location;
            this.lastTrackedTime = System.currentTimeMillis();

            Map<String, Object> eventData = new HashMap<>();
            eventData.put("lat", location.getLatitude());
            eventData.put("lon", location.getLongitude());
            eventData.put("accuracy", location.getAccuracy());
            BeagleNative.getEventTracker().trackEvent("location", eventData);
        }
        else {

            // Any exception raised while building or writing the debug message is swallowed, so a
            // skipped location does not throw from here.
            try {
                BeagleLog.logDebug(BeagleNative.TAG, "Skip location tracking time or same location reason. Location = " + location.toString());
            }
            catch (Exception e){
                //do nothing
            }


        }
    }

    /**
     * Is the location tracking enabled by system
     * configuration preferences.
     * @return true if enabled, false otherwise
     */
    public boolean readTrackingState() {
        return this.preferences.getBoolean("ch.brivetro.digital.tracking.location.tracking", false);
    }

    public void startTracking() {
        this.enabled = true;
        // The flag is saved before the opt-out check, so an opted-out user stays marked as enabled
        // and the next construction calls startTracking again. Only the provider start is skipped.
        this.preferences.edit().putBoolean("ch.brivetro.digital.tracking.location.tracking", this.enabled).apply();

        if (BeagleNative.isOptedOut()) {
            return;
        }
        // The listener is added and isRequested is set before the provider starts, so locations it
        // reports afterwards reach trackLocation.
        this.locationProvider.listeners.add(this.locationListener);
        this.locationProvider.isRequested = true;
        this.locationProvider.startTracking();

    }
}
