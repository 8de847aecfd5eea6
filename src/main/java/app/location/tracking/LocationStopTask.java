package app.location.tracking;

import ch.brivetro.digital.BeagleNative;

import app.device.info.BeagleLog;

/**
 * Timeout for the single-shot request: stops it and goes back to default periodic updates.
 */
public final class LocationStopTask implements Runnable {


    public final LocationUpdater updater;

    public LocationStopTask(LocationUpdater updater) {
        this.updater = updater;
    }


    @Override
    public final void run() {

        // Only if didn't get location
        BeagleLog.logDebug(BeagleNative.TAG, "step 4");

        updater.stop();
        updater.startDefaultUpdates();
    }
}
