/*
 * Supplies InAppManager instances through javax.inject: the constructor stores six providers, one
 * for each InAppManager constructor argument. get() takes one value from each provider and passes
 * them to newInstance in constructor order. Nothing is cached, so every get() builds a new
 * InAppManager and queries each provider again. Whether the dependencies are shared between
 * managers depends on how those providers are scoped. create is a static twin of the constructor.
 */
package ch.valneza.unity.inapp.domain.inapp;

import android.app.Activity;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.IABLicenceProvider;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;

import javax.inject.Provider;

public final class InAppManager_Factory implements Provider<InAppManager> {
  private final Provider<Activity> activityContextProvider;

  private final Provider<DailyPassChecker> dailyPassCheckerProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  private final Provider<AdFreePassChecker> adFreePassCheckerProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<IABLicenceProvider> licenceProvider;

  public InAppManager_Factory(
      Provider<Activity> activityContextProvider,
      Provider<DailyPassChecker> dailyPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AdFreePassChecker> adFreePassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<IABLicenceProvider> licenceProvider) {
    this.activityContextProvider = activityContextProvider;
    this.dailyPassCheckerProvider = dailyPassCheckerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.adFreePassCheckerProvider = adFreePassCheckerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.licenceProvider = licenceProvider;
  }

  /**
   * Forwards the providers unchanged, in the same order the constructor takes them.
   */
  public static InAppManager_Factory create(
      Provider<Activity> activityContextProvider,
      Provider<DailyPassChecker> dailyPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AdFreePassChecker> adFreePassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<IABLicenceProvider> licenceProvider) {
    return new InAppManager_Factory(
        activityContextProvider, dailyPassCheckerProvider, monthlyPassCheckerProvider, adFreePassCheckerProvider, aboProductsManagerProvider, licenceProvider);
  }

  /**
   * Builds an InAppManager from values that are already resolved, with no provider lookup. get()
   * goes through this method, so both routes construct the manager the same way.
   */
  public static InAppManager newInstance(Activity activityContext, DailyPassChecker dailyPassChecker,
      MonthlyPassChecker monthlyPassChecker, AdFreePassChecker adFreePassChecker,
      AboProductsManager aboProductsManager, IABLicenceProvider licenceProvider) {
    return new InAppManager(
        activityContext, dailyPassChecker, monthlyPassChecker, adFreePassChecker, aboProductsManager, licenceProvider);
  }

  @Override
  public InAppManager get() {
    // Queries each provider once per call, in field order, so the new manager gets whatever each
    // provider hands out at that moment.
    return newInstance(
        activityContextProvider.get(), dailyPassCheckerProvider.get(), monthlyPassCheckerProvider.get(), adFreePassCheckerProvider.get(), aboProductsManagerProvider.get(), licenceProvider.get());
  }
}
