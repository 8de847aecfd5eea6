/*
 * Builds WebViewUtils objects on demand from three javax.inject Providers: one for the domain
 * config, one for the Android Context and one for the user session info. The constructor and
 * create only store the providers. Nothing is resolved until get, which takes one value from each
 * provider and passes the three through newInstance to the WebViewUtils constructor.
 */
package ch.valneza.unity.domain.usecases.app;

import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;

import javax.inject.Provider;

public final class WebViewUtils_Factory implements Provider<WebViewUtils> {
  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UnityUserSessionInfo> userSessionInfoProvider;

  public WebViewUtils_Factory(Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Context> contextProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider) {
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.contextProvider = contextProvider;
    this.userSessionInfoProvider = userSessionInfoProvider;
  }

  @Override
  public WebViewUtils get() {
    // Each call resolves all three providers again, left to right, and builds a new WebViewUtils
    // with new. A caller that wants one shared instance must keep the first result itself.
    return newInstance(unityDomainConfigProvider.get(), contextProvider.get(), userSessionInfoProvider.get());
  }

  public static WebViewUtils_Factory create(
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Context> contextProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider) {
    return new WebViewUtils_Factory(unityDomainConfigProvider, contextProvider, userSessionInfoProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three resolved values.
   */
  public static WebViewUtils newInstance(UnityDomainConfig unityDomainConfig, Context context,
      UnityUserSessionInfo userSessionInfo) {
    return new WebViewUtils(unityDomainConfig, context, userSessionInfo);
  }
}
