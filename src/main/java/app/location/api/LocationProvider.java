package app.location.api;

import android.location.Location;
import android.os.Looper;

import i.m_2;
import i.s.a.p_2;

/**
 * A location source that hides the concrete client behind wrapper types.
 */
public interface LocationProvider {
  /**
   * The callback gets either a location and null, or null and the error.
   */
  void getLastLocation(p_2<? super Location, ? super Throwable, m_2> callback);
  void removeUpdates(LocationCallback locationCallback);
  void requestUpdates(LocationRequestWrapper locationRequest, LocationCallback locationCallback, Looper looper);
}
