/*
 * Dagger factory that creates a new PaywallRepository on each get(), wrapping whatever
 * PaywallService its single provider returns at that moment.
 */
package ch.valneza.unity.paywall.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallRepository_Factory implements Factory<PaywallRepository> {
  private final Provider<PaywallService> serviceProvider;

  public PaywallRepository_Factory(Provider<PaywallService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PaywallRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static PaywallRepository_Factory create(Provider<PaywallService> serviceProvider) {
    return new PaywallRepository_Factory(serviceProvider);
  }

  /**
   * Direct construction path used when the service value is already at hand.
   */
  public static PaywallRepository newInstance(PaywallService service) {
    return new PaywallRepository(service);
  }
}
