/*
 * Builds PaywallPurchaseTrackingInteractor objects from a PaywallService, PaywallUtils,
 * CoroutineDispatchers and TargetConfig. get() resolves the four stored providers in constructor
 * order and hands the results to newInstance, which calls the constructor.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.data.PaywallService;

import app.coroutines.CoroutineDispatchers;

import javax.inject.Provider;

public final class PaywallPurchaseTrackingInteractor_Factory implements Provider<PaywallPurchaseTrackingInteractor> {
  /**
   * Takes the same PaywallService type as the other interactor factories in this package, so all
   * of them can share one provider.
   */
  private final Provider<PaywallService> repositoryProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  /**
   * Only assigns the four providers, and no value is produced until get().
   */
  public PaywallPurchaseTrackingInteractor_Factory(Provider<PaywallService> repositoryProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<CoroutineDispatchers> coroutineDispatcherProvider, Provider<TargetConfig> targetConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.targetConfigProvider = targetConfigProvider;
  }

  public static PaywallPurchaseTrackingInteractor_Factory create(
      Provider<PaywallService> repositoryProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<CoroutineDispatchers> coroutineDispatcherProvider, Provider<TargetConfig> targetConfigProvider) {
    return new PaywallPurchaseTrackingInteractor_Factory(repositoryProvider, paywallUtilsProvider, coroutineDispatcherProvider, targetConfigProvider);
  }

  /**
   * Direct construction for callers that already hold the four values, with no null checks.
   */
  public static PaywallPurchaseTrackingInteractor newInstance(PaywallService repository,
      PaywallUtils paywallUtils, CoroutineDispatchers coroutineDispatcher, TargetConfig targetConfig) {
    return new PaywallPurchaseTrackingInteractor(repository, paywallUtils, coroutineDispatcher, targetConfig);
  }

  @Override
  public PaywallPurchaseTrackingInteractor get() {
    // Each call builds a new interactor. The providers run left to right, and a throw from one
    // stops those after it.
    return newInstance(repositoryProvider.get(), paywallUtilsProvider.get(), coroutineDispatcherProvider.get(), targetConfigProvider.get());
  }
}
