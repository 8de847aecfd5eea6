/*
 * Supplies InAppPurchaseResultManager instances through javax.inject. Four providers, for the
 * activity, the statistics manager, the subscription products manager and the string source, are
 * stored at construction. Each get() resolves all four and passes them to newInstance, which calls
 * the manager's constructor in the same order. No instance is kept, so repeated get() calls build
 * separate managers.
 */
package ch.valneza.unity.inapp.domain.inapp;

import android.app.Activity;

import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.inapp.domain.AboProductsManager;

import javax.inject.Provider;

public final class InAppPurchaseResultManager_Factory
    implements Provider<InAppPurchaseResultManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<BaseStatisticsManager> baseStatisticsManagerProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<StringProvider> stringsProvider;

  public InAppPurchaseResultManager_Factory(
      Provider<Activity> activityProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<StringProvider> stringsProvider) {
    this.activityProvider = activityProvider;
    this.baseStatisticsManagerProvider = baseStatisticsManagerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.stringsProvider = stringsProvider;
  }

  public static InAppPurchaseResultManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<StringProvider> stringsProvider) {
    return new InAppPurchaseResultManager_Factory(
        activityProvider, baseStatisticsManagerProvider, aboProductsManagerProvider, stringsProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four dependencies.
   */
  public static InAppPurchaseResultManager newInstance(Activity activity,
      BaseStatisticsManager baseStatisticsManager, AboProductsManager aboProductsManager,
      StringProvider stringsProvider) {
    return new InAppPurchaseResultManager(
        activity, baseStatisticsManager, aboProductsManager, stringsProvider);
  }

  @Override
  public InAppPurchaseResultManager get() {
    // Each provider is read once here. A provider that hands out a new Activity or a new manager
    // per call therefore yields a distinct dependency set for every result manager.
    return newInstance(
        activityProvider.get(), baseStatisticsManagerProvider.get(), aboProductsManagerProvider.get(), stringsProvider.get());
  }
}
