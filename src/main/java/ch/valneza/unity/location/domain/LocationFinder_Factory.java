/*
 * Dagger factory that assembles a LocationFinder from six dependencies: the context, a permission
 * response tracker, the permission manager, app executors, location preferences and config message
 * preferences. The constructor and create only store providers, and nothing is resolved until
 * get(). get() pulls each dependency in constructor order and passes them to newInstance. Each
 * get() builds a new LocationFinder, so sharing one instance depends on the binding's scope in the
 * component.
 */
package ch.valneza.unity.location.domain;

import android.content.Context;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unitysdk.misc.executors.AppExecutors;

import javax.inject.Provider;

/**
 * Raw Provider; get() is still declared to return LocationFinder for callers that hold this class.
 */
public final class LocationFinder_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;

  /**
   * Every provider has a distinct type, so a reordered argument list fails to compile rather than
   * wiring the wrong dependency.
   */
  public LocationFinder_Factory(Provider<Context> contextProvider,
      Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.locationPermissionResponseTrackerProvider = locationPermissionResponseTrackerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.localConfigMessagesPreferencesProvider = localConfigMessagesPreferencesProvider;
  }

  public static LocationFinder_Factory create(Provider<Context> contextProvider,
      Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    return new LocationFinder_Factory(contextProvider, locationPermissionResponseTrackerProvider, permissionManagerProvider, appExecutorsProvider, locationPreferencesProvider, localConfigMessagesPreferencesProvider);
  }

  /**
   * Takes ready instances instead of providers, so a LocationFinder can be built outside the
   * graph; no argument is checked for null here.
   */
  public static LocationFinder newInstance(Context context,
      LocationPermissionResponseTracker locationPermissionResponseTracker,
      PermissionManager permissionManager, AppExecutors appExecutors,
      LocationPreferences locationPreferences,
      LocalConfigMessagesPreferences localConfigMessagesPreferences) {
    return new LocationFinder(context, locationPermissionResponseTracker, permissionManager, appExecutors, locationPreferences, localConfigMessagesPreferences);
  }

  @Override
  public LocationFinder get() {
    // All six providers are resolved on every call, so unscoped dependencies are built afresh for
    // each LocationFinder.
    return newInstance(contextProvider.get(), locationPermissionResponseTrackerProvider.get(), permissionManagerProvider.get(), appExecutorsProvider.get(), locationPreferencesProvider.get(), localConfigMessagesPreferencesProvider.get());
  }
}
