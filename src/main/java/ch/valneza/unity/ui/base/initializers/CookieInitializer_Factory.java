/*
 * Builds CookieInitializer objects from three dependencies: remote config values, dispatchers and
 * a UnityDataConfig. The constructor only stores the providers; nothing is resolved until get(),
 * which asks each provider once per call and passes the three results to newInstance. Each get()
 * therefore builds a new initializer.
 */
package ch.valneza.unity.ui.base.initializers;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class CookieInitializer_Factory implements Provider {
  private final Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  /**
   * Storing providers instead of values lets the dependencies be looked up late, at the moment an
   * initializer is needed.
   */
  public CookieInitializer_Factory(Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    this.fbConfigValuesProvider = fbConfigValuesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public CookieInitializer get() {
    // The three providers are queried left to right, in the same order as the CookieInitializer
    // constructor parameters.
    return newInstance(fbConfigValuesProvider.get(), dispatchersProvider.get(), unityDataConfigProvider.get());
  }

  public static CookieInitializer_Factory create(
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    return new CookieInitializer_Factory(fbConfigValuesProvider, dispatchersProvider, unityDataConfigProvider);
  }

  /**
   * Lets a caller holding concrete objects build an initializer without any providers.
   */
  public static CookieInitializer newInstance(UnityFBConfigValuesProvider fbConfigValuesProvider,
      AppDispatchers dispatchers, UnityDataConfig unityDataConfig) {
    return new CookieInitializer(fbConfigValuesProvider, dispatchers, unityDataConfig);
  }
}
