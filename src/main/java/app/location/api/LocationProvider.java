/*
 * Location source: a one-shot last location through a (location, error) callback, plus start and
 * stop of continuous updates.
 */
package app.location.api;

import android.location.Location;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LocationProvider {
  void getLastLocation(Function2<? super Location, ? super Throwable, Unit> callback);
  void removeUpdates(LocationCallback locationCallback);
  void requestUpdates(LocationRequestWrapper locationRequest, LocationCallback locationCallback, Looper looper);
}
