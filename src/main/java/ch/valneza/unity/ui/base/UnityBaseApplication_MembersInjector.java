/*
 * Fills the four dependency fields of a UnityBaseApplication for Dagger's MembersInjector
 * contract. The constructor or create keeps one javax.inject Provider per field without calling
 * any of them. injectMembers then asks each provider for a value and passes it to the matching
 * static setter, which writes the field straight onto the instance. The static setters can also be
 * called alone to set one field from a value the caller already holds.
 */
package ch.valneza.unity.ui.base;

import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.ui.base.initializers.UnityInitializers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnityBaseApplication_MembersInjector implements MembersInjector<UnityBaseApplication> {
  /**
   * Providers are only stored here; none of them is asked for a value until injectMembers runs.
   */
  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private final Provider<UnityAdsManager> adsManagerProvider;

  private final Provider<UnityInitializers> unityInitializersProvider;

  public UnityBaseApplication_MembersInjector(
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<UnityAdsManager> adsManagerProvider,
      Provider<UnityInitializers> unityInitializersProvider) {
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.unityInitializersProvider = unityInitializersProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers need
   * not name this class.
   */
  public static MembersInjector<UnityBaseApplication> create(
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<UnityAdsManager> adsManagerProvider,
      Provider<UnityInitializers> unityInitializersProvider) {
    return new UnityBaseApplication_MembersInjector(applicationStateManagerProvider, firebaseConfigManagerProvider, adsManagerProvider, unityInitializersProvider);
  }

  @Override
  public void injectMembers(UnityBaseApplication instance) {
    // Each call asks every provider once, in this fixed order: state manager, Firebase config,
    // ads, then initializers. A second call asks all four again, and whether it gets the same
    // objects depends on how each provider is bound.
    injectApplicationStateManager(instance, applicationStateManagerProvider.get());
    injectFirebaseConfigManager(instance, firebaseConfigManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectUnityInitializers(instance, unityInitializersProvider.get());
  }

  public static void injectApplicationStateManager(UnityBaseApplication instance,
      ApplicationStateManager applicationStateManager) {
    // Writes the field directly, so the field must be visible to this class from the same package,
    // and the value is stored as given, without a null check.
    instance.applicationStateManager = applicationStateManager;
  }

  public static void injectFirebaseConfigManager(UnityBaseApplication instance,
      FirebaseConfigManager firebaseConfigManager) {
    instance.firebaseConfigManager = firebaseConfigManager;
  }

  public static void injectAdsManager(UnityBaseApplication instance, UnityAdsManager adsManager) {
    // Whatever UnityAdsManager the caller passes replaces the current field value.
    instance.adsManager = adsManager;
  }

  public static void injectUnityInitializers(UnityBaseApplication instance,
      UnityInitializers unityInitializers) {
    // Writing this field last means that when injectMembers finishes, the initializers are set
    // along with the other three fields.
    instance.unityInitializers = unityInitializers;
  }
}
