/*
 * Wraps a location result object and exposes its most recent location.
 */
package app.location.impl;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import app.location.api.LocationResultWrapper;

public final class GmsLocationResult implements LocationResultWrapper {
  public final Object result;

  public GmsLocationResult(Object delegate) {
    result = delegate;
  }

  @Override
  public Location getLocation() {
    Object that = result;
    // Any result that is not a LocationResult, null included, gives null; otherwise the last
    // location of that result is returned.
    LocationResult locationResult = (that instanceof LocationResult) ? (LocationResult) that : null;
    return (locationResult != null) ? locationResult.getLastLocation() : null;
  }
}
