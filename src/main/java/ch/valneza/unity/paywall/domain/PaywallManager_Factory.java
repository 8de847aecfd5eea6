/*
 * Builds PaywallManager objects from six dependencies held as javax.inject.Provider fields. get()
 * resolves every provider in constructor order and passes the results to newInstance, which
 * invokes the PaywallManager constructor. The PaywallApproachController argument can be supplied
 * by PaywallApproachController_Factory, and PaywallActivityInitializer_Factory takes the resulting
 * manager, so this class sits between those two. Each get() call produces a separate manager.
 */
package ch.valneza.unity.paywall.domain;

import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import app.paywall.logging.PaywallEventsHelper;

import javax.inject.Provider;

public final class PaywallManager_Factory implements Provider<PaywallManager> {
  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<PaywallApproachController> paywallApproachControllerProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;

  /**
   * Holds the PaywallEventsHelper dependency. PaywallValidateSessionInteractor_Factory takes the
   * same type.
   */
  private final Provider<PaywallEventsHelper> paywallEventsLoggerProvider;

  /**
   * Only stores the providers and defers resolution to get(), so a provider that cannot yet
   * produce its value causes no problem here.
   */
  public PaywallManager_Factory(Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<PaywallApproachController> paywallApproachControllerProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider,
      Provider<PaywallEventsHelper> paywallEventsLoggerProvider) {
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.paywallApproachControllerProvider = paywallApproachControllerProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.facebookStatisticsManagerProvider = facebookStatisticsManagerProvider;
    this.paywallEventsLoggerProvider = paywallEventsLoggerProvider;
  }

  public static PaywallManager_Factory create(
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<PaywallApproachController> paywallApproachControllerProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider,
      Provider<PaywallEventsHelper> paywallEventsLoggerProvider) {
    return new PaywallManager_Factory(paywallStateListenersUpdaterProvider, paywallApproachControllerProvider, applicationStateManagerProvider, paywallUtilsProvider, facebookStatisticsManagerProvider, paywallEventsLoggerProvider);
  }

  /**
   * Direct construction path for callers holding resolved values. No null checks are made before
   * the constructor runs.
   */
  public static PaywallManager newInstance(PaywallStateListenersUpdater paywallStateListenersUpdater,
      PaywallApproachController paywallApproachController,
      ApplicationStateManager applicationStateManager, PaywallUtils paywallUtils,
      FacebookStatisticsManager facebookStatisticsManager,
      PaywallEventsHelper paywallEventsLogger) {
    return new PaywallManager(paywallStateListenersUpdater, paywallApproachController, applicationStateManager, paywallUtils, facebookStatisticsManager, paywallEventsLogger);
  }

  @Override
  public PaywallManager get() {
    // Resolution order follows argument order. If applicationStateManagerProvider throws, the two
    // providers before it have already run and the three after it never do.
    return newInstance(paywallStateListenersUpdaterProvider.get(), paywallApproachControllerProvider.get(), applicationStateManagerProvider.get(), paywallUtilsProvider.get(), facebookStatisticsManagerProvider.get(), paywallEventsLoggerProvider.get());
  }
}
