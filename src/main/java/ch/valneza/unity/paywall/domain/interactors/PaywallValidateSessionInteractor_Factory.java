/*
 * Builds PaywallValidateSessionInteractor objects from PaywallConfig, a PaywallEventsHelper,
 * PaywallUtils, the PaywallService client and CoroutineDispatchers. get() resolves the five stored
 * providers in constructor order, starting with the config rather than the service, and passes the
 * values to newInstance, which calls the constructor. PaywallApproachController_Factory takes the
 * resulting interactor, and PaywallManager_Factory also takes the PaywallEventsHelper type.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallService;

import app.paywall.logging.PaywallEventsHelper;
import app.coroutines.CoroutineDispatchers;

import javax.inject.Provider;

public final class PaywallValidateSessionInteractor_Factory implements Provider<PaywallValidateSessionInteractor> {
  private final Provider<PaywallConfig> paywallConfigProvider;

  private final Provider<PaywallEventsHelper> paywallEventsLoggerProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<PaywallService> paywallServiceProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The argument order here is config, events helper, utils, service, dispatchers, and create,
   * newInstance and get() all follow it. The other interactor factories put PaywallService first
   * instead.
   */
  public PaywallValidateSessionInteractor_Factory(Provider<PaywallConfig> paywallConfigProvider,
      Provider<PaywallEventsHelper> paywallEventsLoggerProvider,
      Provider<PaywallUtils> paywallUtilsProvider, Provider<PaywallService> paywallServiceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.paywallConfigProvider = paywallConfigProvider;
    this.paywallEventsLoggerProvider = paywallEventsLoggerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.paywallServiceProvider = paywallServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static PaywallValidateSessionInteractor_Factory create(
      Provider<PaywallConfig> paywallConfigProvider,
      Provider<PaywallEventsHelper> paywallEventsLoggerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<PaywallService> paywallServiceProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    return new PaywallValidateSessionInteractor_Factory(paywallConfigProvider, paywallEventsLoggerProvider, paywallUtilsProvider, paywallServiceProvider, dispatchersProvider);
  }

  public static PaywallValidateSessionInteractor newInstance(PaywallConfig paywallConfig,
      PaywallEventsHelper paywallEventsLogger, PaywallUtils paywallUtils,
      PaywallService paywallService, CoroutineDispatchers dispatchers) {
    return new PaywallValidateSessionInteractor(paywallConfig, paywallEventsLogger, paywallUtils, paywallService, dispatchers);
  }

  @Override
  public PaywallValidateSessionInteractor get() {
    // Each call creates a new interactor. A throw from any provider stops the later ones, and no
    // instance is created.
    return newInstance(paywallConfigProvider.get(), paywallEventsLoggerProvider.get(), paywallUtilsProvider.get(), paywallServiceProvider.get(), dispatchersProvider.get());
  }
}
