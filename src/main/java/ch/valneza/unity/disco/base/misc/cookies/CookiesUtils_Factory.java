/*
 * Builds CookiesUtils objects for dependency injection. get() asks both stored providers for fresh
 * values on every call and hands them to newInstance, so each get() returns a new CookiesUtils.
 */
package ch.valneza.unity.disco.base.misc.cookies;

import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class CookiesUtils_Factory implements Provider<CookiesUtils> {
  private final Provider<EndpointConfigUtils> configProvider;

  private final Provider<CustomCookiesManager> customCookiesManagerProvider;

  public CookiesUtils_Factory(Provider<EndpointConfigUtils> configProvider,
      Provider<CustomCookiesManager> customCookiesManagerProvider) {
    this.configProvider = configProvider;
    this.customCookiesManagerProvider = customCookiesManagerProvider;
  }

  @Override
  public CookiesUtils get() {
    // The config goes first and the cookies manager second, the same order as the CookiesUtils
    // constructor. Both providers are queried again on each call rather than once at construction.
    return newInstance(configProvider.get(), customCookiesManagerProvider.get());
  }

  public static CookiesUtils_Factory create(Provider<EndpointConfigUtils> configProvider,
      Provider<CustomCookiesManager> customCookiesManagerProvider) {
    return new CookiesUtils_Factory(configProvider, customCookiesManagerProvider);
  }

  public static CookiesUtils newInstance(EndpointConfigUtils config,
      CustomCookiesManager customCookiesManager) {
    return new CookiesUtils(config, customCookiesManager);
  }
}
