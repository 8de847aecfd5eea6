/*
 * Provider that builds a new PaywallEventsHelper on each get call around the
 * PaywallEventsPreferences its provider returns; a null preferences value makes the helper
 * constructor throw.
 */
package app.paywall.logging;

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;

import javax.inject.Provider;

public final class PaywallEventsLoggerFactory implements Provider {
    public final Provider<PaywallEventsPreferences> preferencesProvider;

    public PaywallEventsLoggerFactory(Provider<PaywallEventsPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        PaywallEventsPreferences preferences = this.preferencesProvider.get();
        return new PaywallEventsHelper(preferences);
    }
}
