/*
 * Provider that builds a fresh InAppLinksManager on each get call from whatever its two providers
 * return at that moment. Nothing is cached, so repeated calls give distinct holders, and a null
 * from either provider makes the InAppLinksManager constructor throw.
 */
package app.inapp.purchase;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import javax.inject.Provider;

public final class PurchaseDependenciesFactory implements Provider {
    public final Provider<InAppManager> inAppManagerProvider;
    public final Provider<AboProductsManager> aboProductsManagerProvider;

    public PurchaseDependenciesFactory(Provider<InAppManager> inAppManagerProvider, Provider<AboProductsManager> aboProductsManagerProvider) {
        this.inAppManagerProvider = inAppManagerProvider;
        this.aboProductsManagerProvider = aboProductsManagerProvider;
    }

    @Override
    public Object get() {
        InAppManager inAppManager = this.inAppManagerProvider.get();
        AboProductsManager aboProductsManager = this.aboProductsManagerProvider.get();
        return new InAppLinksManager(inAppManager, aboProductsManager);
    }
}
