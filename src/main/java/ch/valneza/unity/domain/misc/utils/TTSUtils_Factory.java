/*
 * Produces TTSUtils by resolving three providers (preference utilities, domain config and the
 * Application) and forwarding them to the TTSUtils constructor. get does these lookups on every
 * call, while create and newInstance are static entry points for building the factory or an
 * instance.
 */
package ch.valneza.unity.domain.misc.utils;

import android.app.Application;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class TTSUtils_Factory implements Provider<TTSUtils> {
  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  /**
   * Despite its name, this provider yields an Application rather than a general Context, and
   * newInstance requires that type.
   */
  private final Provider<Application> contextProvider;

  public TTSUtils_Factory(Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Application> contextProvider) {
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSUtils get() {
    // Arguments are resolved left to right, so the preference provider runs first, and an
    // exception from any provider stops construction before TTSUtils is created.
    return newInstance(unityPreferenceUtilsProvider.get(), unityDomainConfigProvider.get(), contextProvider.get());
  }

  public static TTSUtils_Factory create(Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Application> contextProvider) {
    return new TTSUtils_Factory(unityPreferenceUtilsProvider, unityDomainConfigProvider, contextProvider);
  }

  public static TTSUtils newInstance(UnityPreferenceUtils unityPreferenceUtils,
      UnityDomainConfig unityDomainConfig, Application context) {
    return new TTSUtils(unityPreferenceUtils, unityDomainConfig, context);
  }
}
