/*
 * Creates a PaywallActivityInitializer around a PaywallManager, which get() resolves from its
 * provider on every call, so each initializer gets whatever instance that provider returns.
 */
package ch.valneza.unity.paywall.domain.initializers;

import ch.valneza.unity.paywall.domain.PaywallManager;

import javax.inject.Provider;

public final class PaywallActivityInitializer_Factory implements Provider<PaywallActivityInitializer> {
  private final Provider<PaywallManager> paywallManagerProvider;

  public PaywallActivityInitializer_Factory(Provider<PaywallManager> paywallManagerProvider) {
    this.paywallManagerProvider = paywallManagerProvider;
  }

  public static PaywallActivityInitializer_Factory create(
      Provider<PaywallManager> paywallManagerProvider) {
    return new PaywallActivityInitializer_Factory(paywallManagerProvider);
  }

  /**
   * Constructs directly from an already resolved manager, and a null argument is not checked here.
   */
  public static PaywallActivityInitializer newInstance(PaywallManager paywallManager) {
    return new PaywallActivityInitializer(paywallManager);
  }

  @Override
  public PaywallActivityInitializer get() {
    return newInstance(paywallManagerProvider.get());
  }
}
