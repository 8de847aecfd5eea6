/*
 * Builds DeviceTrackingInteractor objects from five dependencies: the PaywallService client,
 * cookie and paywall utilities, coroutine dispatchers and PaywallConfig. get() resolves each
 * stored provider in constructor order and passes the values to newInstance, which calls the
 * constructor. PaywallApproachController_Factory takes the resulting interactor as one of its
 * inputs.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallService;

import app.coroutines.CoroutineDispatchers;

import javax.inject.Provider;

public final class DeviceTrackingInteractor_Factory implements Provider<DeviceTrackingInteractor> {
  /**
   * PaywallServiceModule_ProvideSearchServiceFactory can fill this field, and its get() never
   * returns a null PaywallService.
   */
  private final Provider<PaywallService> paywallServiceProvider;

  private final Provider<CookiesUtils> cookiesUtilsProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PaywallConfig> paywallConfigProvider;

  /**
   * Stores the providers only. None is invoked until get(), so the dependencies can be wired
   * before any of their values exists.
   */
  public DeviceTrackingInteractor_Factory(Provider<PaywallService> paywallServiceProvider,
      Provider<CookiesUtils> cookiesUtilsProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<PaywallConfig> paywallConfigProvider) {
    this.paywallServiceProvider = paywallServiceProvider;
    this.cookiesUtilsProvider = cookiesUtilsProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.paywallConfigProvider = paywallConfigProvider;
  }

  public static DeviceTrackingInteractor_Factory create(
      Provider<PaywallService> paywallServiceProvider, Provider<CookiesUtils> cookiesUtilsProvider,
      Provider<PaywallUtils> paywallUtilsProvider, Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaywallConfig> paywallConfigProvider) {
    return new DeviceTrackingInteractor_Factory(paywallServiceProvider, cookiesUtilsProvider, paywallUtilsProvider, dispatchersProvider, paywallConfigProvider);
  }

  /**
   * Bypasses the providers for callers that already hold resolved values, and the arguments reach
   * the constructor unchecked.
   */
  public static DeviceTrackingInteractor newInstance(PaywallService paywallService,
      CookiesUtils cookiesUtils, PaywallUtils paywallUtils, CoroutineDispatchers dispatchers,
      PaywallConfig paywallConfig) {
    return new DeviceTrackingInteractor(paywallService, cookiesUtils, paywallUtils, dispatchers, paywallConfig);
  }

  @Override
  public DeviceTrackingInteractor get() {
    // Each call builds a fresh interactor. If any provider throws, the ones after it are not
    // queried and nothing is constructed.
    return newInstance(paywallServiceProvider.get(), cookiesUtilsProvider.get(), paywallUtilsProvider.get(), dispatchersProvider.get(), paywallConfigProvider.get());
  }
}
