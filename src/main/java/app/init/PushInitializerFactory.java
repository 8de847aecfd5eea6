/*
 * Builds a new PushInitializer per get() from a push API, a Firebase config manager and Firebase
 * config values, each resolved from its provider at that moment. PushInitObserver later reads that
 * initializer's pushApi field to update the push configuration.
 */
package app.init;

import ch.valneza.disco.misc.appintializers.PushInitializer;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.push.UnityPushApi;

import javax.inject.Provider;

public final class PushInitializerFactory implements Provider {
    public final Provider<UnityPushApi> pushApiProvider;
    public final Provider<FirebaseConfigManager> configManagerProvider;
    public final Provider<FirebaseConfigValuesProvider> firebaseValuesProvider;

    @Override
    public Object get() {
        // Providers are resolved in this fixed order. An exception from one leaves the later ones
        // uncalled, and no initializer is built.
        UnityPushApi pushApi = pushApiProvider.get();
        FirebaseConfigManager configManager = configManagerProvider.get();
        FirebaseConfigValuesProvider firebaseValues = firebaseValuesProvider.get();
        return new PushInitializer(pushApi, configManager, firebaseValues);
    }

    public PushInitializerFactory(
            Provider<UnityPushApi> pushApiProvider,
            Provider<FirebaseConfigManager> configManagerProvider,
            Provider<FirebaseConfigValuesProvider> firebaseValuesProvider) {
        this.pushApiProvider = pushApiProvider;
        this.configManagerProvider = configManagerProvider;
        this.firebaseValuesProvider = firebaseValuesProvider;
    }
}
