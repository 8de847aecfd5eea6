/*
 * Supplies InAppProductsTrackManager objects to the injection graph from nine providers. The
 * constructor only stores the providers. Each get() resolves all nine in a fixed order and passes
 * the values to newInstance, which calls the manager's constructor with the same order. create()
 * is the static way to build the factory. newInstance() builds a manager straight from existing
 * dependencies. Nothing is cached here, so every get() yields a new manager, while the
 * dependencies inside it are fresh or shared according to each provider's own binding.
 */
package ch.valneza.unity.inapp.domain;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor;

import javax.inject.Provider;

public final class InAppProductsTrackManager_Factory implements Provider<InAppProductsTrackManager> {
  private final Provider<DailyPassChecker> dailyPassCheckerProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  /**
   * AboProductsManager is itself built through AboProductsManager_Factory when the graph wires
   * that binding. Resolving this provider can therefore create its data provider, converter and
   * monthly pass checker too.
   */
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<PaywallPurchaseTrackingInteractor> paywallTrackingInteractorProvider;

  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider;

  /**
   * The activity comes from the graph when get() runs, so a manager built in one activity's scope
   * holds that activity.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<PaywallConfig> paywallConfigProvider;

  /**
   * Stores the nine providers without resolving any of them. Building the factory is cheap and has
   * no side effects on billing or paywall state.
   */
  public InAppProductsTrackManager_Factory(
      Provider<DailyPassChecker> dailyPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<PaywallPurchaseTrackingInteractor> paywallTrackingInteractorProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<PaywallConfig> paywallConfigProvider) {
    this.dailyPassCheckerProvider = dailyPassCheckerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.paywallTrackingInteractorProvider = paywallTrackingInteractorProvider;
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.inAppPurchaseResultManagerProvider = inAppPurchaseResultManagerProvider;
    this.activityProvider = activityProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.paywallConfigProvider = paywallConfigProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor and simply delegates to it.
   */
  public static InAppProductsTrackManager_Factory create(
      Provider<DailyPassChecker> dailyPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<PaywallPurchaseTrackingInteractor> paywallTrackingInteractorProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<PaywallConfig> paywallConfigProvider) {
    return new InAppProductsTrackManager_Factory(dailyPassCheckerProvider, monthlyPassCheckerProvider, aboProductsManagerProvider, paywallTrackingInteractorProvider, paywallStateListenersUpdaterProvider, inAppPurchaseResultManagerProvider, activityProvider, inAppManagerProvider, paywallConfigProvider);
  }

  /**
   * The argument order here must stay matched to the manager's constructor. This is the only place
   * where that order is fixed for callers building the manager by hand.
   */
  public static InAppProductsTrackManager newInstance(DailyPassChecker dailyPassChecker,
      MonthlyPassChecker monthlyPassChecker, AboProductsManager aboProductsManager,
      PaywallPurchaseTrackingInteractor paywallTrackingInteractor,
      PaywallStateListenersUpdater paywallStateListenersUpdater,
      InAppPurchaseResultManager inAppPurchaseResultManager, FragmentActivity activity,
      InAppManager inAppManager, PaywallConfig paywallConfig) {
    return new InAppProductsTrackManager(dailyPassChecker, monthlyPassChecker, aboProductsManager, paywallTrackingInteractor, paywallStateListenersUpdater, inAppPurchaseResultManager, activity, inAppManager, paywallConfig);
  }

  @Override
  public InAppProductsTrackManager get() {
    // Resolves every provider, from dailyPassCheckerProvider through paywallConfigProvider. If any
    // provider throws, the exception propagates and no manager is returned.
    return newInstance(dailyPassCheckerProvider.get(), monthlyPassCheckerProvider.get(), aboProductsManagerProvider.get(), paywallTrackingInteractorProvider.get(), paywallStateListenersUpdaterProvider.get(), inAppPurchaseResultManagerProvider.get(), activityProvider.get(), inAppManagerProvider.get(), paywallConfigProvider.get());
  }
}
