/*
 * Dagger members injector that fills four fields of an AboOnBoardingFragment: the products
 * manager, the in-app manager, the purchase result manager and the view model. It keeps one
 * provider per field, and injectMembers resolves each provider and writes the value through the
 * matching static inject method. The static methods can also set a single field without any
 * provider. Fields are assigned directly, so they cannot be private and must be reachable from
 * this package.
 */
package ch.valneza.unity.inapp.ui.onboarding;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboOnBoardingFragment_MembersInjector implements MembersInjector<AboOnBoardingFragment> {
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider;

  private final Provider<AboOnBoardingViewModel> aboOnBoardingViewModelProvider;

  public AboOnBoardingFragment_MembersInjector(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<AboOnBoardingViewModel> aboOnBoardingViewModelProvider) {
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.inAppPurchaseResultManagerProvider = inAppPurchaseResultManagerProvider;
    this.aboOnBoardingViewModelProvider = aboOnBoardingViewModelProvider;
  }

  /**
   * Equivalent to the constructor: the providers are stored, and none is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<AboOnBoardingFragment> create(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<AboOnBoardingViewModel> aboOnBoardingViewModelProvider) {
    return new AboOnBoardingFragment_MembersInjector(aboProductsManagerProvider, inAppManagerProvider, inAppPurchaseResultManagerProvider, aboOnBoardingViewModelProvider);
  }

  public static void injectAboOnBoardingViewModel(AboOnBoardingFragment instance,
      AboOnBoardingViewModel aboOnBoardingViewModel) {
    // Assigns unconditionally, overwriting any earlier value, with no null check.
    instance.aboOnBoardingViewModel = aboOnBoardingViewModel;
  }

  public static void injectAboProductsManager(AboOnBoardingFragment instance,
      AboProductsManager aboProductsManager) {
    instance.aboProductsManager = aboProductsManager;
  }

  public static void injectInAppManager(AboOnBoardingFragment instance, InAppManager inAppManager) {
    instance.inAppManager = inAppManager;
  }

  public static void injectInAppPurchaseResultManager(AboOnBoardingFragment instance,
      InAppPurchaseResultManager inAppPurchaseResultManager) {
    instance.inAppPurchaseResultManager = inAppPurchaseResultManager;
  }

  @Override
  public void injectMembers(AboOnBoardingFragment instance) {
    // Fields are set in this order, ending with the view model; each get() runs at injection time,
    // so whether an instance is new or shared depends on that provider's binding.
    injectAboProductsManager(instance, aboProductsManagerProvider.get());
    injectInAppManager(instance, inAppManagerProvider.get());
    injectInAppPurchaseResultManager(instance, inAppPurchaseResultManagerProvider.get());
    injectAboOnBoardingViewModel(instance, aboOnBoardingViewModelProvider.get());
  }
}
