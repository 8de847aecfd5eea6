/*
 * Sets three dependencies on an AppReviewPromptDialogFragment by writing its fields directly, so
 * those fields must be visible from this package. The class keeps one Provider per dependency.
 * injectMembers pulls a value from each Provider and passes it to the matching static setter.
 * Callers that already hold the values can use the static setters alone.
 */
package ch.valneza.unity.appreview.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppReviewPromptDialogFragment_MembersInjector implements MembersInjector<AppReviewPromptDialogFragment> {
  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  /**
   * Supplies a UnityTrackingManager, which injectMembers stores in the fragment's
   * firebaseStatisticsManager field.
   */
  private final Provider<UnityTrackingManager> firebaseStatisticsManagerProvider;

  public AppReviewPromptDialogFragment_MembersInjector(
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<UnityTrackingManager> firebaseStatisticsManagerProvider) {
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
  }

  public static MembersInjector<AppReviewPromptDialogFragment> create(
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<UnityTrackingManager> firebaseStatisticsManagerProvider) {
    return new AppReviewPromptDialogFragment_MembersInjector(unityFBConfigValuesProvider, intentUtilsProvider, firebaseStatisticsManagerProvider);
  }

  @Override
  public void injectMembers(AppReviewPromptDialogFragment instance) {
    // Calls get on each Provider once per injection. A provider that is not scoped may therefore
    // give each fragment instance a fresh object.
    injectUnityFBConfigValuesProvider(instance, unityFBConfigValuesProvider.get());
    injectIntentUtils(instance, intentUtilsProvider.get());
    injectFirebaseStatisticsManager(instance, firebaseStatisticsManagerProvider.get());
  }

  /**
   * Each static setter plainly assigns the field, with no null check, and overwrites any value set
   * earlier.
   */
  public static void injectUnityFBConfigValuesProvider(AppReviewPromptDialogFragment instance,
      UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
    instance.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }

  public static void injectIntentUtils(AppReviewPromptDialogFragment instance,
      IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  public static void injectFirebaseStatisticsManager(AppReviewPromptDialogFragment instance,
      UnityTrackingManager firebaseStatisticsManager) {
    instance.firebaseStatisticsManager = firebaseStatisticsManager;
  }
}
