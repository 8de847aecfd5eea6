/*
 * Dagger factory for LocationPermissionRequestManager, combining a permission manager, a location
 * finder, an activity and a location wrapper. Providers are stored at construction and resolved
 * only in get(), which builds a new manager on every call through newInstance.
 */
package ch.valneza.unity.location.domain;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;

import javax.inject.Provider;

/**
 * Builds LocationPermissionRequestManager. The FragmentActivity dependency is passed in as the activity
 * argument.
 */
public final class LocationPermissionRequestManager_Factory implements Provider {
  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * When this binding is backed by LocationFinder_Factory, each resolution builds a new
   * LocationFinder with its six dependencies.
   */
  private final Provider<LocationFinder> locationFinderProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<UnityLocationWrapper> unityLocationWrapperProvider;

  /**
   * The activity comes from a provider, so the manager receives whichever FragmentActivity the graph binds at
   * get() time.
   */
  public LocationPermissionRequestManager_Factory(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationFinder> locationFinderProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<UnityLocationWrapper> unityLocationWrapperProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationFinderProvider = locationFinderProvider;
    this.activityProvider = activityProvider;
    this.unityLocationWrapperProvider = unityLocationWrapperProvider;
  }

  /**
   * Equivalent to the constructor; stores the four providers without resolving any.
   */
  public static LocationPermissionRequestManager_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationFinder> locationFinderProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<UnityLocationWrapper> unityLocationWrapperProvider) {
    return new LocationPermissionRequestManager_Factory(permissionManagerProvider, locationFinderProvider, activityProvider, unityLocationWrapperProvider);
  }

  /**
   * Takes ready instances, including the activity, so callers outside the graph must supply the
   * activity themselves; no null checks are made.
   */
  public static LocationPermissionRequestManager newInstance(
      PermissionManager permissionManager, LocationFinder locationFinder, FragmentActivity activity,
      UnityLocationWrapper unityLocationWrapper) {
    return new LocationPermissionRequestManager(permissionManager, locationFinder, activity, unityLocationWrapper);
  }

  @Override
  public LocationPermissionRequestManager get() {
    // Resolves all four providers on each call, in constructor order.
    return newInstance(permissionManagerProvider.get(), locationFinderProvider.get(), activityProvider.get(), unityLocationWrapperProvider.get());
  }
}
