/*
 * Builds PaywallTrackingInteractor objects from a PaywallService, PaywallUtils, PaywallConfig and
 * EndpointConfigUtils. get() resolves the stored providers in constructor order and passes them to
 * newInstance, which calls the constructor directly. PaywallApproachController_Factory takes the
 * resulting interactor as its last argument.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class PaywallTrackingInteractor_Factory implements Provider<PaywallTrackingInteractor> {
  private final Provider<PaywallService> paywallServiceProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<PaywallConfig> paywallConfigProvider;

  /**
   * This is the one dependency here from the ch.valneza.unitysdk package. The others share types
   * with the sibling interactor factories.
   */
  private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

  /**
   * Stores the providers without calling them, so wiring this factory resolves nothing.
   */
  public PaywallTrackingInteractor_Factory(Provider<PaywallService> paywallServiceProvider,
      Provider<PaywallUtils> paywallUtilsProvider, Provider<PaywallConfig> paywallConfigProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
    this.paywallServiceProvider = paywallServiceProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.paywallConfigProvider = paywallConfigProvider;
    this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
  }

  public static PaywallTrackingInteractor_Factory create(
      Provider<PaywallService> paywallServiceProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<PaywallConfig> paywallConfigProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
    return new PaywallTrackingInteractor_Factory(paywallServiceProvider, paywallUtilsProvider, paywallConfigProvider, endpointConfigUtilsProvider);
  }

  /**
   * Static path for values that are already resolved, and the arguments go to the constructor
   * without checks.
   */
  public static PaywallTrackingInteractor newInstance(PaywallService paywallService,
      PaywallUtils paywallUtils, PaywallConfig paywallConfig,
      EndpointConfigUtils endpointConfigUtils) {
    return new PaywallTrackingInteractor(paywallService, paywallUtils, paywallConfig, endpointConfigUtils);
  }

  @Override
  public PaywallTrackingInteractor get() {
    // Produces a new interactor per call. If a provider throws, the later ones are skipped and
    // nothing is built.
    return newInstance(paywallServiceProvider.get(), paywallUtilsProvider.get(), paywallConfigProvider.get(), endpointConfigUtilsProvider.get());
  }
}
