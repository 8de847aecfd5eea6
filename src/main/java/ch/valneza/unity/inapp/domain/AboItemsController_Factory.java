/*
 * Builds AboItemsController objects for a dependency-injection graph. The six providers are stored
 * once when the factory is made. Each get() then asks every provider for a value and hands them to
 * newInstance, which calls the controller constructor. create() is the static way to build the
 * factory itself. newInstance() lets code that already holds the six dependencies build a
 * controller without any providers.
 */
package ch.valneza.unity.inapp.domain;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import javax.inject.Provider;

public final class AboItemsController_Factory implements Provider<AboItemsController> {
  /**
   * Each field holds a provider rather than a value, so a dependency is looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<AdFreePassChecker> adsPassCheckerProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<UserStatusProvider> userStatusProvider;

  private final Provider<StringProvider> stringsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates any
   * dependency.
   */
  public AboItemsController_Factory(
      Provider<InAppManager> inAppManagerProvider,
      Provider<AdFreePassChecker> adsPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<UserStatusProvider> userStatusProvider,
      Provider<StringProvider> stringsProvider) {
    this.inAppManagerProvider = inAppManagerProvider;
    this.adsPassCheckerProvider = adsPassCheckerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.userStatusProvider = userStatusProvider;
    this.stringsProvider = stringsProvider;
  }

  public static AboItemsController_Factory create(
      Provider<InAppManager> inAppManagerProvider,
      Provider<AdFreePassChecker> adsPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<UserStatusProvider> userStatusProvider,
      Provider<StringProvider> stringsProvider) {
    return new AboItemsController_Factory(inAppManagerProvider, adsPassCheckerProvider, monthlyPassCheckerProvider, aboProductsManagerProvider, userStatusProvider, stringsProvider);
  }

  public static AboItemsController newInstance(InAppManager inAppManager,
      AdFreePassChecker adsPassChecker, MonthlyPassChecker monthlyPassChecker,
      AboProductsManager aboProductsManager, UserStatusProvider userStatusProvider,
      StringProvider stringsProvider) {
    // No caching happens here: every call returns a new controller built from exactly the
    // arguments passed in.
    return new AboItemsController(inAppManager, adsPassChecker, monthlyPassChecker, aboProductsManager, userStatusProvider, stringsProvider);
  }

  @Override
  public AboItemsController get() {
    // Resolves all six providers in argument order on every call. Whether two controllers share a
    // dependency depends only on how that provider is bound.
    return newInstance(inAppManagerProvider.get(), adsPassCheckerProvider.get(), monthlyPassCheckerProvider.get(), aboProductsManagerProvider.get(), userStatusProvider.get(), stringsProvider.get());
  }
}
