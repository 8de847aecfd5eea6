package app.location.impl;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.location.api.LocationCallback;
import app.location.api.LocationProvider;
import app.location.api.LocationRequestWrapper;

import e.i.b.d.i.b_2;
import e.i.b.d.i.c_2;
import e.i.b.d.o.d0;
import e.i.b.d.o.g_2;
import e.i.b.d.o.i_2;

import i.m_2;
import i.s.a.p_2;
import i.s.b.o_2;

/**
 * delegate is cast to b_2 on every call, so a delegate of the wrong type fails at call time rather
 * than at construction.
 */
public final class GmsLocationProvider implements LocationProvider {

  public final Object delegate;
  public LocationCallback locationCallback;

  /**
   * A single fixed callback is registered with the delegate. Only one LocationCallback receives
   * updates, and each requestUpdates call replaces the previous one.
   */
  public final c_2 internalCallback = new c_2() {
    @Override
    public void a(LocationResult locationResult) {
      LocationCallback callback = locationCallback;
      if (callback != null) {
        callback.onLocationResult(new GmsLocationResult(locationResult));
      }
    }
  };

  public GmsLocationProvider(Object delegate) {
    o_2.e(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public void removeUpdates(LocationCallback locationCallback) {
    o_2.e(locationCallback, "locationCallback");
    // The argument is not compared with the current callback. Any call clears it and removes the
    // single internal registration.
    this.locationCallback = null;
    ((b_2) delegate).d(internalCallback);
  }

  @Override
  public void requestUpdates(LocationRequestWrapper locationRequest, LocationCallback locationCallback, Looper looper) {
    o_2.e(locationRequest, "locationRequest");
    o_2.e(locationCallback, "locationCallback");
    this.locationCallback = locationCallback;
    ((b_2) delegate).e((LocationRequest) locationRequest.getRequest(), internalCallback, null);
  }

  @Override
  public void getLastLocation(p_2<? super Location, ? super Throwable, m_2> callback) {
    o_2.e(callback, "callback");
    // Both listeners are attached to the same task, and a task either succeeds or fails, so the
    // callback runs once.
    g_2<Location> task = ((b_2) delegate).c();
    ((d0) task).f(i_2.a, new LastLocationFailureListener(callback));
    ((d0) task).i(i_2.a, new LastLocationSuccessListener(callback));
  }
}
