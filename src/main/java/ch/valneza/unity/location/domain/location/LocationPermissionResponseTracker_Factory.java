/*
 * Builds LocationPermissionResponseTracker objects from two injected providers, one for
 * PermissionManager and one for UnityTrackingManager. create and the public constructor only store
 * the providers without resolving them, so no dependency is fetched until get runs. get resolves
 * both and passes the results, in that order, to newInstance, which is the only place here that
 * calls the tracker's constructor.
 */
package ch.valneza.unity.location.domain.location;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

public final class LocationPermissionResponseTracker_Factory
    implements Provider<LocationPermissionResponseTracker> {
  private final Provider<PermissionManager>
      permissionManagerProvider;

  private final Provider<UnityTrackingManager>
      firebaseStatisticsManagerProvider;

  public LocationPermissionResponseTracker_Factory(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UnityTrackingManager> firebaseStatisticsManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
  }

  @Override
  public LocationPermissionResponseTracker get() {
    // Both providers are queried on every call, so each call yields a fresh tracker.
    return newInstance(permissionManagerProvider.get(), firebaseStatisticsManagerProvider.get());
  }

  public static LocationPermissionResponseTracker_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UnityTrackingManager> firebaseStatisticsManagerProvider) {
    return new LocationPermissionResponseTracker_Factory(
        permissionManagerProvider, firebaseStatisticsManagerProvider);
  }

  public static LocationPermissionResponseTracker newInstance(
      PermissionManager permissionManager, UnityTrackingManager firebaseStatisticsManager) {
    return new LocationPermissionResponseTracker(permissionManager, firebaseStatisticsManager);
  }
}
