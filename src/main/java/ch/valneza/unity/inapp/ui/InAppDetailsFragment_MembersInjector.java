/*
 * Fills the dependency fields of an InAppDetailsFragment for Dagger. The injector is built with
 * one Provider per field and stores them without resolving any, so nothing is created until
 * injectMembers runs. That method asks each provider for a value in a fixed order and hands it to
 * the matching static inject method, which assigns the fragment field directly. The static methods
 * can also be called one at a time to set a single field without going through the providers.
 */
package ch.valneza.unity.inapp.ui;

import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.AboItemsController;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;
import ch.valneza.unity.inapp.ui.abo.containers.AboActiveContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppDetailsFragment_MembersInjector implements MembersInjector<InAppDetailsFragment> {
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider;

  private final Provider<AboItemsController> aboItemsControllerProvider;

  private final Provider<BaseStatisticsManager> baseStatisticsManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it is a Provider of
   * UserStatusProvider and is resolved with get() like the rest.
   */
  private final Provider<UserStatusProvider> userStatusProvider;

  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<InAppFragmentListener> aboFragmentListenerProvider;

  private final Provider<AboActiveContainer> aboActiveContainerProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  /**
   * All ten provider types differ, so swapping two arguments fails to compile. Still, a new
   * dependency has to be added to the fields, this constructor, create and injectMembers together.
   */
  public InAppDetailsFragment_MembersInjector(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<AboItemsController> aboItemsControllerProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<UserStatusProvider> userStatusProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<InAppFragmentListener> aboFragmentListenerProvider,
      Provider<AboActiveContainer> aboActiveContainerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider) {
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.inAppPurchaseResultManagerProvider = inAppPurchaseResultManagerProvider;
    this.aboItemsControllerProvider = aboItemsControllerProvider;
    this.baseStatisticsManagerProvider = baseStatisticsManagerProvider;
    this.userStatusProvider = userStatusProvider;
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.aboFragmentListenerProvider = aboFragmentListenerProvider;
    this.aboActiveContainerProvider = aboActiveContainerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
  }

  /**
   * Static entry equivalent to the constructor, returned as the MembersInjector interface so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<InAppDetailsFragment> create(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<AboItemsController> aboItemsControllerProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<UserStatusProvider> userStatusProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<InAppFragmentListener> aboFragmentListenerProvider,
      Provider<AboActiveContainer> aboActiveContainerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider) {
    return new InAppDetailsFragment_MembersInjector(aboProductsManagerProvider, inAppPurchaseResultManagerProvider, aboItemsControllerProvider, baseStatisticsManagerProvider, userStatusProvider, paywallStateListenersUpdaterProvider, inAppManagerProvider, aboFragmentListenerProvider, aboActiveContainerProvider, monthlyPassCheckerProvider);
  }

  @Override
  public void injectMembers(InAppDetailsFragment instance) {
    // Each get() runs at injection time, so the fragment receives whatever the provider yields
    // then, either a new or a shared instance depending on how that provider was bound. If a get()
    // throws, the fields assigned above it stay set and the ones below it stay untouched.
    injectAboProductsManager(instance, aboProductsManagerProvider.get());
    injectInAppPurchaseResultManager(instance, inAppPurchaseResultManagerProvider.get());
    injectAboItemsController(instance, aboItemsControllerProvider.get());
    injectBaseStatisticsManager(instance, baseStatisticsManagerProvider.get());
    injectUserStatusProvider(instance, userStatusProvider.get());
    injectPaywallStateListenersUpdater(instance, paywallStateListenersUpdaterProvider.get());
    injectInAppManager(instance, inAppManagerProvider.get());
    // The listener is supplied like any other dependency, so an InAppFragmentListener binding must
    // exist in the graph that builds this injector.
    injectAboFragmentListener(instance, aboFragmentListenerProvider.get());
    injectAboActiveContainer(instance, aboActiveContainerProvider.get());
    injectMonthlyPassChecker(instance, monthlyPassCheckerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package. Any
   * earlier value is overwritten, and a null argument is stored without a check.
   */
  public static void injectAboProductsManager(InAppDetailsFragment instance,
      AboProductsManager aboProductsManager) {
    instance.aboProductsManager = aboProductsManager;
  }

  public static void injectInAppPurchaseResultManager(InAppDetailsFragment instance,
      InAppPurchaseResultManager inAppPurchaseResultManager) {
    instance.inAppPurchaseResultManager = inAppPurchaseResultManager;
  }

  public static void injectAboItemsController(InAppDetailsFragment instance,
      AboItemsController aboItemsController) {
    instance.aboItemsController = aboItemsController;
  }

  public static void injectBaseStatisticsManager(InAppDetailsFragment instance,
      BaseStatisticsManager baseStatisticsManager) {
    instance.baseStatisticsManager = baseStatisticsManager;
  }

  public static void injectUserStatusProvider(InAppDetailsFragment instance,
      UserStatusProvider userStatusProvider) {
    instance.userStatusProvider = userStatusProvider;
  }

  public static void injectPaywallStateListenersUpdater(InAppDetailsFragment instance,
      PaywallStateListenersUpdater paywallStateListenersUpdater) {
    instance.paywallStateListenersUpdater = paywallStateListenersUpdater;
  }

  public static void injectInAppManager(InAppDetailsFragment instance, InAppManager inAppManager) {
    instance.inAppManager = inAppManager;
  }

  public static void injectAboFragmentListener(InAppDetailsFragment instance,
      InAppFragmentListener aboFragmentListener) {
    instance.aboFragmentListener = aboFragmentListener;
  }

  public static void injectAboActiveContainer(InAppDetailsFragment instance,
      AboActiveContainer aboActiveContainer) {
    instance.aboActiveContainer = aboActiveContainer;
  }

  public static void injectMonthlyPassChecker(InAppDetailsFragment instance,
      MonthlyPassChecker monthlyPassChecker) {
    instance.monthlyPassChecker = monthlyPassChecker;
  }
}
