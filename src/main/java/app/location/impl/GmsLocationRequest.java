/*
 * Holds an untyped request object for LocationRequestWrapper, which GmsLocationProvider casts to a
 * fused LocationRequest.
 */
package app.location.impl;

import app.location.api.LocationRequestWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GmsLocationRequest implements LocationRequestWrapper {
  // Kotlin companion object; its instance is not kept
  static {
    new Companion(null);
  }

  /**
   * Returned unchanged by getRequest.
   */
  public final Object delegate;

  public GmsLocationRequest(Object delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public Object getRequest() {
    return delegate;
  }

  /**
   * Has no members; the marker constructor ignores its argument.
   */
  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {}
  }
}
