/*
 * Provides AboProductsDataProvider for dependency injection from three providers: an Activity, a
 * FirebaseConfigManager and a FirebaseConfigValuesProvider. Building the factory resolves nothing.
 * get() queries the providers and forwards the results to newInstance, the single path to the
 * constructor, so each get() produces a separate AboProductsDataProvider.
 */
package ch.valneza.unity.inapp.data;

import android.app.Activity;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;

import javax.inject.Provider;

public final class AboProductsDataProvider_Factory implements Provider<AboProductsDataProvider> {
  private final Provider<Activity> activityProvider;

  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseValuesProvider;

  public AboProductsDataProvider_Factory(Provider<Activity> activityProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseValuesProvider) {
    this.activityProvider = activityProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.firebaseValuesProvider = firebaseValuesProvider;
  }

  @Override
  public AboProductsDataProvider get() {
    // Providers are asked in argument order: the Activity first, then the config manager, then the
    // values provider.
    return newInstance(activityProvider.get(), firebaseConfigManagerProvider.get(), firebaseValuesProvider.get());
  }

  public static AboProductsDataProvider_Factory create(Provider<Activity> activityProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseValuesProvider) {
    return new AboProductsDataProvider_Factory(activityProvider, firebaseConfigManagerProvider, firebaseValuesProvider);
  }

  /**
   * Static entry point for callers that already hold resolved dependencies. Its parameter order
   * mirrors the constructor's and must stay aligned with it.
   */
  public static AboProductsDataProvider newInstance(Activity activity,
      FirebaseConfigManager firebaseConfigManager, FirebaseConfigValuesProvider firebaseValuesProvider) {
    return new AboProductsDataProvider(activity, firebaseConfigManager, firebaseValuesProvider);
  }
}
