package ch.valneza.unity.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A device with Google Play services for Robolectric, which has none: Play services count as
 * installed, and the fused location client hands on what the device's LocationManager (Robolectric's
 * ShadowLocationManager) reports for its GPS provider.
 */
public final class PlayServicesShadows {

    private PlayServicesShadows() {
    }

    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Map<LocationCallback, LocationListener> listeners = new HashMap<>();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(
                    FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getLastLocation":
                                return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                            case "requestLocationUpdates": {
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = (Location location) ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                Looper looper = args[2] != null ? (Looper) args[2] : Looper.getMainLooper();
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
                                return Tasks.forResult(null);
                            }
                            case "removeLocationUpdates": {
                                LocationListener listener = listeners.remove(args[0]);
                                if (listener != null) locationManager.removeUpdates(listener);
                                return Tasks.forResult(null);
                            }
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            case "toString":
                                return "FusedLocationProviderClient over LocationManager";
                            default:
                                throw new UnsupportedOperationException(method.getName());
                        }
                    });
        }
    }
}
