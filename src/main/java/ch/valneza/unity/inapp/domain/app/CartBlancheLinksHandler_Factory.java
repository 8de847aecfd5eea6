/*
 * Supplies CartBlancheLinksHandler objects through the javax.inject.Provider contract. It keeps
 * one provider for each of the handler's three constructor values: the Activity, the AppNavigator
 * and the UnityDomainConfig. get() asks each provider in that order and hands the results to
 * newInstance, which calls the constructor. create is a static shortcut for the constructor, and
 * newInstance serves callers that already hold the three values.
 */
package ch.valneza.unity.inapp.domain.app;

import android.app.Activity;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.ui.base.navigation.AppNavigator;

import javax.inject.Provider;

public final class CartBlancheLinksHandler_Factory implements Provider {
  private final Provider<Activity> activityProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UnityDomainConfig> domainConfigProvider;

  public CartBlancheLinksHandler_Factory(Provider<Activity> activityProvider,
      Provider<AppNavigator> navigatorProvider, Provider<UnityDomainConfig> domainConfigProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.domainConfigProvider = domainConfigProvider;
  }

  public static CartBlancheLinksHandler_Factory create(Provider<Activity> activityProvider,
      Provider<AppNavigator> navigatorProvider, Provider<UnityDomainConfig> domainConfigProvider) {
    return new CartBlancheLinksHandler_Factory(activityProvider, navigatorProvider, domainConfigProvider);
  }

  public static CartBlancheLinksHandler newInstance(Activity activity, AppNavigator navigator,
      UnityDomainConfig domainConfig) {
    return new CartBlancheLinksHandler(activity, navigator, domainConfig);
  }

  @Override
  public CartBlancheLinksHandler get() {
    // Builds a new handler on every call; whether its inputs are shared depends only on what the
    // providers return.
    return newInstance(activityProvider.get(), navigatorProvider.get(), domainConfigProvider.get());
  }
}
