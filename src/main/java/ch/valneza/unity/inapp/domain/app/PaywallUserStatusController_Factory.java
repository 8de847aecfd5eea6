/*
 * Supplies PaywallUserStatusController objects through the javax.inject.Provider contract. It
 * stores providers for the InAppManager, PaywallUtils and DailyPassChecker that the controller
 * needs. Each get() resolves them in that order and passes the values to newInstance, which calls
 * the constructor. create wraps the constructor, and newInstance lets callers that already hold
 * the three objects build a controller directly.
 */
package ch.valneza.unity.inapp.domain.app;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import javax.inject.Provider;

public final class PaywallUserStatusController_Factory implements Provider {
  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<DailyPassChecker> daypassCheckerProvider;

  public PaywallUserStatusController_Factory(Provider<InAppManager> inAppManagerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<DailyPassChecker> daypassCheckerProvider) {
    this.inAppManagerProvider = inAppManagerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.daypassCheckerProvider = daypassCheckerProvider;
  }

  public static PaywallUserStatusController_Factory create(
      Provider<InAppManager> inAppManagerProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<DailyPassChecker> daypassCheckerProvider) {
    return new PaywallUserStatusController_Factory(inAppManagerProvider, paywallUtilsProvider, daypassCheckerProvider);
  }

  public static PaywallUserStatusController newInstance(InAppManager inAppManager,
      PaywallUtils paywallUtils, DailyPassChecker daypassChecker) {
    return new PaywallUserStatusController(inAppManager, paywallUtils, daypassChecker);
  }

  @Override
  public PaywallUserStatusController get() {
    // Nothing is cached here: every call yields a new controller and queries each provider once,
    // so any sharing of the InAppManager comes from its provider.
    return newInstance(inAppManagerProvider.get(), paywallUtilsProvider.get(), daypassCheckerProvider.get());
  }
}
