/*
 * Builds an AnalyticsUserStatusChangeTracker from the paywall state listener updater, the paywall
 * user status controller and the Facebook statistics manager. The providers are kept from
 * construction and resolved in field order on each get() call, so every call creates a new tracker
 * around whatever instances they supply.
 */
package app.di.analytics;

import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

import javax.inject.Provider;

public final class AnalyticsUserStatusChangeTrackerFactory implements Provider {
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;
    public final Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;

    /**
     * Stores the three providers without calling them.
     */
    public AnalyticsUserStatusChangeTrackerFactory(Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, Provider<PaywallUserStatusController> paywallUserStatusControllerProvider, Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider) {
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.facebookStatisticsManagerProvider = facebookStatisticsManagerProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Providers are resolved in field order; a provider that throws stops the build before the
        // tracker is constructed.
        PaywallStateListenersUpdater paywallStateListenersUpdater = this.paywallStateListenersUpdaterProvider.get();
        PaywallUserStatusController paywallUserStatusController = this.paywallUserStatusControllerProvider.get();
        FacebookStatisticsManager facebookStatisticsManager = this.facebookStatisticsManagerProvider.get();
        // Returned as Object through the raw Provider type, so callers cast.
        return new AnalyticsUserStatusChangeTracker(paywallStateListenersUpdater, paywallUserStatusController, facebookStatisticsManager);
    }
}
