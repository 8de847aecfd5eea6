/*
 * Builds LocationActivityInitializer objects for dependency injection. create wraps a provider of
 * LocationPermissionRequestManager, and get pulls a manager from that provider and hands it to
 * newInstance, which calls the constructor.
 */
package ch.valneza.unity.location.domain.initializers;

import ch.valneza.unity.location.domain.LocationPermissionRequestManager;

import javax.inject.Provider;

public final class LocationActivityInitializer_Factory implements Provider<LocationActivityInitializer> {
  private final Provider<LocationPermissionRequestManager>
      locationPermissionRequestManagerProvider;

  public LocationActivityInitializer_Factory(
      Provider<LocationPermissionRequestManager> locationPermissionRequestManagerProvider) {
    this.locationPermissionRequestManagerProvider = locationPermissionRequestManagerProvider;
  }

  @Override
  public LocationActivityInitializer get() {
    // The provider is asked again on every call, so each call constructs a new initializer, and
    // whether they share one manager depends on the supplied provider.
    return newInstance(locationPermissionRequestManagerProvider.get());
  }

  public static LocationActivityInitializer_Factory create(
      Provider<LocationPermissionRequestManager> locationPermissionRequestManagerProvider) {
    return new LocationActivityInitializer_Factory(locationPermissionRequestManagerProvider);
  }

  /**
   * Static path for callers that already hold a manager and need no provider.
   */
  public static LocationActivityInitializer newInstance(
      LocationPermissionRequestManager locationPermissionRequestManager) {
    return new LocationActivityInitializer(locationPermissionRequestManager);
  }
}
