/*
 * Creates AdFreeStatusHolder instances on demand from three injected providers, and resolves each
 * dependency only when get() is called.
 */
package app.di.ads;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class AdFreeStatusHolderFactory implements Provider {

    public final Provider<AdStatusController> adStatusControllerProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

    public AdFreeStatusHolderFactory(
            Provider<AdStatusController> adStatusController,
            Provider<UserStatusProvider> userStatusProvider,
            Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
        this.adStatusControllerProvider = adStatusController;
        this.userStatusProvider = userStatusProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;
    }

    /**
     * Nothing is cached: each call resolves the three providers in argument order and constructs a
     * new holder, which registers a new provider with the controller and overwrites
     * UrlProcessing's static controller. The raw Provider type makes the result an Object, so
     * callers cast it.
     */
    @Override
    public Object get() {
        return new AdFreeStatusHolder(
                adStatusControllerProvider.get(),
                userStatusProvider.get(),
                fbConfigValuesProvider.get()
        );
    }
}
