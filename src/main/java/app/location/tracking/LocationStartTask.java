package app.location.tracking;

import ch.brivetro.digital.BeagleNative;

import app.device.info.BeagleLog;

import com.google.android.gms.location.LocationRequest;

import java.util.Date;

/**
 * Runs 60 s after the updater starts. It swaps default updates for one single-shot request, at
 * most twice a day and at least 45 minutes apart.
 */
public final class LocationStartTask implements Runnable {

    public final LocationUpdater updater;

    public LocationStartTask(LocationUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {

        // Wait for location with default updates
        // During this time we check preferences to stop location updater if wait so much

        boolean allowRequest = false;

        BeagleLog.logDebug(BeagleNative.TAG, "step 2");
        // With no stored time the default is now, so the first run sees a 0 ms gap and makes no
        // request.
        long lastUpdateTime = updater.preferences.preferences.getLong("TDA_SDK_KEY_GPS_LAST_UPDATE_TIME",
                System.currentTimeMillis());

        if (System.currentTimeMillis() - lastUpdateTime > 45 * 60 * 1000) {
            // Last update more than 45 minutes ago

            BeagleLog.logDebug(BeagleNative.TAG, "step 2.1");
            // Check date from start of day
            String dateNow = updater.dateFormat.format(new Date());
            String date = updater.preferences.preferences.getString("TDA_SDK_KEY_GPS_REQUEST_DATE", "");

            // Check request count
            int requestCount = updater.preferences.preferences.getInt("TDA_SDK_KEY_GPS_REQUEST_COUNT", 0);
            // Dates are yyyyMMdd strings, so the count resets on the first run of each calendar
            // day; e.g. "20240101" vs "20240102".
            if (!dateNow.equals(date)) {
                // New Day
                requestCount = 0;
            }

            if (requestCount < 2) {
                allowRequest = true;

                // Increase request counter
                updater.preferences.preferences.edit().putString("TDA_SDK_KEY_GPS_REQUEST_DATE",
                        dateNow).apply();
                // Date, count and time are written through separate edits; each apply is
                // asynchronous.
                updater.preferences.preferences.edit().putInt("TDA_SDK_KEY_GPS_REQUEST_COUNT",
                        requestCount + 1).apply();

                // Save time requests
                updater.preferences.preferences.edit().putLong("TDA_SDK_KEY_GPS_LAST_UPDATE_TIME",
                        System.currentTimeMillis()).apply();
            } else {
                BeagleLog.logDebug(BeagleNative.TAG, "step 2.2");
            }
        } else {
            BeagleLog.logDebug(BeagleNative.TAG, "step 2.2");
        }

        if (allowRequest) {
            // Stop default updates
            updater.stop();

            BeagleLog.logDebug(BeagleNative.TAG, "step 3");
            // And start single shot update
            LocationRequest locationRequest = new LocationRequest();
            // Asks for a single update.
            locationRequest.setNumUpdates(1);
            locationRequest.setPriority(100);

            updater.fusedClient.requestLocationUpdates(locationRequest, updater.locationCallback, null);
            // After 45 s the stop task falls back to default updates; a location result arriving
            // first clears this callback.
            updater.handler.postDelayed(new LocationStopTask(updater), 1_000 * 45);
        }
    }
}
