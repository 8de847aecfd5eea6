package app.network.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import ch.dordario.apgconnect.APGSDKManager;
import ch.dordario.apgconnect.events.EventType;
import ch.dordario.apgconnect.networking.EventPayload;
import ch.dordario.apgconnect.util.ActivityUtils;
import ch.dordario.apgconnect.util.LogCategory;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One lookup of the last known location, sent to APG as a GPS event. Nothing is sent when no
 * location is known, the lookup fails or the job was cancelled first.
 */
public class LocationJob implements OnSuccessListener<Location>, OnFailureListener {

    public final Context context;
    private volatile boolean cancelled;

    public LocationJob(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                .addOnSuccessListener(this)
                .addOnFailureListener(this);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onSuccess(Location location) {
        if (cancelled || location == null) {
            return;
        }
        APGSDKManager.sendEvent(EventType.GPS, new EventPayload(toPayload(location)));
    }

    @Override
    public void onFailure(Exception e) {
        ActivityUtils.logException(LogCategory.LOCATION, "Location lookup failed", e);
    }

    public static HashMap<String, Serializable> toPayload(Location location) {
        HashMap<String, Serializable> payload = new HashMap<>();
        payload.put("latitude", location.getLatitude());
        payload.put("longitude", location.getLongitude());
        payload.put("horizontal_accuracy", location.getAccuracy());
        payload.put("timestamp", location.getTime());
        return payload;
    }
}
