package app.location.impl;

import app.location.api.LocationRequestWrapper;

import i.s.b.m_2;
import i.s.b.o_2;

/**
 * Holds the request as Object. GmsLocationProvider casts it to LocationRequest, so any other type
 * fails there.
 */
public final class GmsLocationRequest implements LocationRequestWrapper {
  // Kotlin companion object; its instance is not kept
  static {
    new Companion(null);
  }

  public final Object delegate;

  public GmsLocationRequest(Object delegate) {
    o_2.e(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public Object getRequest() {
    return delegate;
  }

  public static final class Companion {
    public Companion() {}

    public Companion(m_2 marker) {}
  }
}
