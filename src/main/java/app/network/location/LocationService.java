package app.network.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.network.NetworkListener;
import app.prefs.ConfigChangeListener;
import app.prefs.ConfigStore;
import app.prefs.ServiceConfigHolder;

import ch.dordario.apgconnect.service.LocationConfiguration;

/**
 * Sends the device's location to APG as a GPS event when the app comes to the foreground and when
 * the location permission changes, provided the server's "gps" configuration enables it and a
 * location permission is granted. Entering the background cancels a lookup still running.
 */
public class LocationService extends NetworkListener implements ConfigChangeListener<LocationConfiguration> {

    private volatile LocationConfiguration configuration;
    private LocationJob currentJob;

    public LocationService(Context context, Looper looper) {
        super(context, looper);
        ServiceConfigHolder<LocationConfiguration> holder = ServiceConfigHolder.create(new ConfigStore(context), 0);
        holder.listener = this;
        configuration = holder.load();
    }

    @Override
    public void onConfigChanged(LocationConfiguration config) {
        configuration = config;
    }

    @Override
    public void onForeground() {
        requestLocation();
    }

    @Override
    public void onEnterBackground() {
        requestLocation();
    }

    @Override
    public void onDisable() {
        if (currentJob != null) {
            currentJob.cancel();
            currentJob = null;
        }
    }

    private void requestLocation() {
        if (!configuration.isEnabled() || !hasLocationPermission()) {
            return;
        }
        if (currentJob != null) {
            currentJob.cancel();
        }
        currentJob = new LocationJob(context);
        currentJob.start();
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
