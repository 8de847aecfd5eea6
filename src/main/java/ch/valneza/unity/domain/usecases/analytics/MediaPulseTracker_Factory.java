/*
 * Assembles MediaPulseTracker objects from AppDispatchers and UnityDomainConfig supplied by
 * providers fixed at construction. get resolves both and passes them to the static newInstance,
 * which can also be used directly when the dependencies are already at hand; create mirrors the
 * constructor.
 */
package ch.valneza.unity.domain.usecases.analytics;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unitysdk.data.AppDispatchers;

import javax.inject.Provider;

public final class MediaPulseTracker_Factory implements Provider<MediaPulseTracker> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public MediaPulseTracker_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  @Override
  public MediaPulseTracker get() {
    // Dispatchers are resolved before the config, and a new tracker is built on every call.
    return newInstance(appDispatchersProvider.get(), unityDomainConfigProvider.get());
  }

  public static MediaPulseTracker_Factory create(
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new MediaPulseTracker_Factory(appDispatchersProvider, unityDomainConfigProvider);
  }

  public static MediaPulseTracker newInstance(AppDispatchers appDispatchers,
      UnityDomainConfig unityDomainConfig) {
    return new MediaPulseTracker(appDispatchers, unityDomainConfig);
  }
}
