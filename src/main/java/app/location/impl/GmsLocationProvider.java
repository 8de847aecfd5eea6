/*
 * Adapts a fused location client to LocationProvider. One internal callback is registered with the
 * client for each update request. It forwards each result, wrapped in GmsLocationResult, to
 * whichever LocationCallback was stored most recently. removeUpdates clears that stored callback
 * and unregisters the internal one. getLastLocation reports on the main thread through a
 * two-argument callback that receives either a location or an error.
 */
package app.location.impl;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.location.api.LocationCallback;
import app.location.api.LocationProvider;
import app.location.api.LocationRequestWrapper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * delegate is cast to FusedLocationProviderClient on every call, so a delegate of the wrong type fails at call time rather
 * than at construction.
 */
public final class GmsLocationProvider implements LocationProvider {

  public final Object delegate;
  /**
   * Single slot: a second requestUpdates replaces the first caller's callback.
   */
  public LocationCallback locationCallback;

  /**
   * The same instance is used to register and to remove, so removeLocationUpdates matches the
   * earlier registration.
   */
  public final com.google.android.gms.location.LocationCallback internalCallback = new com.google.android.gms.location.LocationCallback() {
    @Override
    public void onLocationResult(LocationResult locationResult) {
      // Copied to a local so the null check and the call use the same value; results arriving
      // after removeUpdates are dropped.
      LocationCallback callback = locationCallback;
      if (callback != null) {
        callback.onLocationResult(new GmsLocationResult(locationResult));
      }
    }
  };

  public GmsLocationProvider(Object delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public void removeUpdates(LocationCallback locationCallback) {
    Intrinsics.checkNotNullParameter(locationCallback, "locationCallback");
    // The argument is only null-checked; whatever callback is stored is cleared.
    this.locationCallback = null;
    ((FusedLocationProviderClient) delegate).removeLocationUpdates(internalCallback);
  }

  @Override
  public void requestUpdates(LocationRequestWrapper locationRequest, LocationCallback locationCallback, Looper looper) {
    Intrinsics.checkNotNullParameter(locationRequest, "locationRequest");
    Intrinsics.checkNotNullParameter(locationCallback, "locationCallback");
    // Stored before registering, so the first result already finds it; getRequest must return a
    // LocationRequest or the cast fails.
    this.locationCallback = locationCallback;
    ((FusedLocationProviderClient) delegate).requestLocationUpdates((LocationRequest) locationRequest.getRequest(), internalCallback, looper);
  }

  @Override
  public void getLastLocation(Function2<? super Location, ? super Throwable, Unit> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    Task<Location> task = ((FusedLocationProviderClient) delegate).getLastLocation();
    // Both listeners run on the main thread; failure calls back with (null, exception) and success
    // with (location, null).
    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LastLocationFailureListener(callback));
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LastLocationSuccessListener(callback));
  }
}
