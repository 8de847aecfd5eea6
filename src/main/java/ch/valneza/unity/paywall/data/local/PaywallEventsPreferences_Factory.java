/*
 * Dagger factory that creates a PaywallEventsPreferences from a Context taken from its provider
 * each time get() is called, so no instance is reused here.
 */
package ch.valneza.unity.paywall.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallEventsPreferences_Factory implements Factory<PaywallEventsPreferences> {
  private final Provider<Context> contextProvider;

  public PaywallEventsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaywallEventsPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static PaywallEventsPreferences_Factory create(Provider<Context> contextProvider) {
    return new PaywallEventsPreferences_Factory(contextProvider);
  }

  /**
   * Passes the given Context straight to the constructor.
   */
  public static PaywallEventsPreferences newInstance(Context context) {
    return new PaywallEventsPreferences(context);
  }
}
