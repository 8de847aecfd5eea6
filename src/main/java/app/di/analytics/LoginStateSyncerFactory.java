/*
 * Creates a LoginStateSyncer from the Brivetro manager, listener updater and paywall utils
 * providers. The syncer's constructor toggles the logged-in state and registers a listener, so
 * each get() call has those side effects and adds one more listener to the updater.
 */
package app.di.analytics;

import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;

import javax.inject.Provider;

public final class LoginStateSyncerFactory implements Provider {
    public final Provider<UnityBrivetroManager> unityManagerProvider;
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final Provider<PaywallUtils> paywallUtilsProvider;

    /**
     * The brivetroManagerProvider parameter is stored as unityManagerProvider.
     */
    public LoginStateSyncerFactory(Provider<UnityBrivetroManager> brivetroManagerProvider, Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, Provider<PaywallUtils> paywallUtilsProvider) {
        this.unityManagerProvider = brivetroManagerProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.paywallUtilsProvider = paywallUtilsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        UnityBrivetroManager unityBrivetroManager = this.unityManagerProvider.get();
        PaywallStateListenersUpdater paywallStateListenersUpdater = this.paywallStateListenersUpdaterProvider.get();
        PaywallUtils paywallUtils = this.paywallUtilsProvider.get();
        // The providers are resolved in declaration order before the syncer is constructed, so a
        // provider that throws leaves no listener registered.
        return new LoginStateSyncer(unityBrivetroManager, paywallStateListenersUpdater, paywallUtils);
    }
}
