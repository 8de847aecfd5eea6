/*
 * Dagger members injector that fills four fields of an already created
 * LocationPromptDialogFragment. It keeps one Provider per dependency, and injectMembers asks each
 * provider for a value and hands it to the matching static inject method, which writes it straight
 * into the fragment's field. Because the fields are assigned directly and not through setters,
 * they must stay visible to this package.
 */
package ch.valneza.unity.location.prompt.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.location.domain.LocationFinder;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPromptDialogFragment_MembersInjector
    implements MembersInjector<LocationPromptDialogFragment> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks for a fresh value;
   * whether that is a new object or a shared one depends on how the provider is scoped.
   */
  private final Provider<LocationPromptContentProvider> promptContentProvider;

  private final Provider<UnityTrackingManager> firebaseStatisticsManagerProvider;

  private final Provider<LocationFinder> locationFinderProvider;

  private final Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider;

  public LocationPromptDialogFragment_MembersInjector(
      Provider<LocationPromptContentProvider> promptContentProvider,
      Provider<UnityTrackingManager> firebaseStatisticsManagerProvider,
      Provider<LocationFinder> locationFinderProvider,
      Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider) {
    this.promptContentProvider = promptContentProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.locationFinderProvider = locationFinderProvider;
    this.locationPermissionResponseTrackerProvider = locationPermissionResponseTrackerProvider;
  }

  /**
   * Static entry point; it builds the same injector as the constructor with the same four
   * providers.
   */
  public static MembersInjector<LocationPromptDialogFragment> create(
      Provider<LocationPromptContentProvider> promptContentProvider,
      Provider<UnityTrackingManager> firebaseStatisticsManagerProvider,
      Provider<LocationFinder> locationFinderProvider,
      Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider) {
    return new LocationPromptDialogFragment_MembersInjector(promptContentProvider, firebaseStatisticsManagerProvider, locationFinderProvider, locationPermissionResponseTrackerProvider);
  }

  @Override
  public void injectMembers(LocationPromptDialogFragment instance) {
    // Fields are set in a fixed order, one provider get() each, so one injection call resolves
    // each dependency exactly once.
    injectPromptContentProvider(instance, promptContentProvider.get());
    injectFirebaseStatisticsManager(instance, firebaseStatisticsManagerProvider.get());
    injectLocationFinder(instance, locationFinderProvider.get());
    injectLocationPermissionResponseTracker(instance, locationPermissionResponseTrackerProvider.get());
  }

  public static void injectPromptContentProvider(LocationPromptDialogFragment instance,
      LocationPromptContentProvider promptContentProvider) {
    instance.promptContentProvider = promptContentProvider;
  }

  /**
   * Values from firebaseStatisticsManagerProvider, typed UnityTrackingManager, are written to the
   * fragment field named firebaseStatisticsManager.
   */
  public static void injectFirebaseStatisticsManager(LocationPromptDialogFragment instance,
      UnityTrackingManager firebaseStatisticsManager) {
    instance.firebaseStatisticsManager = firebaseStatisticsManager;
  }

  public static void injectLocationFinder(LocationPromptDialogFragment instance,
      LocationFinder locationFinder) {
    instance.locationFinder = locationFinder;
  }

  public static void injectLocationPermissionResponseTracker(
      LocationPromptDialogFragment instance,
      LocationPermissionResponseTracker locationPermissionResponseTracker) {
    // No null check is made here, so whatever the provider returns, null included, lands in the
    // field.
    instance.locationPermissionResponseTracker = locationPermissionResponseTracker;
  }
}
