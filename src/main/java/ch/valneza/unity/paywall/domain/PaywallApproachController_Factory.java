/*
 * Builds PaywallController objects from six injected dependencies. The factory holds one
 * javax.inject.Provider per constructor argument, and get() takes a value from each in constructor
 * order and hands them to newInstance, which calls the constructor directly. The interactor
 * arguments can come from DeviceTrackingInteractor_Factory,
 * PaywallValidateSessionInteractor_Factory and PaywallTrackingInteractor_Factory, so
 * PaywallService flows through them into the controller. Besides the providers, the factory keeps
 * no state.
 */
package ch.valneza.unity.paywall.domain;

import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor;

import javax.inject.Provider;

/**
 * Each get() yields a new controller. Whether its dependencies are shared between controllers
 * depends only on what the held providers return.
 */
public final class PaywallApproachController_Factory implements Provider<PaywallApproachController> {
  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider;

  private final Provider<PaywallValidateSessionInteractor> paywallValidateSessionInteractorProvider;

  private final Provider<PaywallRepository> paywallRepositoryProvider;

  private final Provider<BaseStatisticsManager> baseStatisticsManagerProvider;

  private final Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider;

  /**
   * The providers are only stored, not called, so nothing is resolved until get() and building the
   * factory does not touch the dependencies.
   */
  public PaywallApproachController_Factory(Provider<PaywallUtils> paywallUtilsProvider,
      Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider,
      Provider<PaywallValidateSessionInteractor> paywallValidateSessionInteractorProvider,
      Provider<PaywallRepository> paywallRepositoryProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider) {
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.deviceTrackingInteractorProvider = deviceTrackingInteractorProvider;
    this.paywallValidateSessionInteractorProvider = paywallValidateSessionInteractorProvider;
    this.paywallRepositoryProvider = paywallRepositoryProvider;
    this.baseStatisticsManagerProvider = baseStatisticsManagerProvider;
    this.paywallTrackingInteractorProvider = paywallTrackingInteractorProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order and no extra checks.
   */
  public static PaywallApproachController_Factory create(
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider,
      Provider<PaywallValidateSessionInteractor> paywallValidateSessionInteractorProvider,
      Provider<PaywallRepository> paywallRepositoryProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider) {
    return new PaywallApproachController_Factory(paywallUtilsProvider, deviceTrackingInteractorProvider, paywallValidateSessionInteractorProvider, paywallRepositoryProvider, baseStatisticsManagerProvider, paywallTrackingInteractorProvider);
  }

  /**
   * Lets callers build a controller from values they have already resolved, bypassing the
   * providers. Arguments are passed on unchecked, so a null reaches the constructor as is.
   */
  public static PaywallApproachController newInstance(PaywallUtils paywallUtils,
      DeviceTrackingInteractor deviceTrackingInteractor,
      PaywallValidateSessionInteractor paywallValidateSessionInteractor,
      PaywallRepository paywallRepository, BaseStatisticsManager baseStatisticsManager,
      PaywallTrackingInteractor paywallTrackingInteractor) {
    return new PaywallApproachController(paywallUtils, deviceTrackingInteractor, paywallValidateSessionInteractor, paywallRepository, baseStatisticsManager, paywallTrackingInteractor);
  }

  @Override
  public PaywallApproachController get() {
    // The providers are queried left to right as written. If one throws, the later ones are never
    // called and no controller is created.
    return newInstance(paywallUtilsProvider.get(), deviceTrackingInteractorProvider.get(), paywallValidateSessionInteractorProvider.get(), paywallRepositoryProvider.get(), baseStatisticsManagerProvider.get(), paywallTrackingInteractorProvider.get());
  }
}
