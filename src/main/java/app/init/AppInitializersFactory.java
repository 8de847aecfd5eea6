/*
 * Wraps the injected set provider: each get() resolves the set once and wraps it in a new
 * AppInitializers, so a null set throws there.
 */
package app.init;

import javax.inject.Provider;

import java.util.Set;

public final class AppInitializersFactory implements Provider {
    public final Provider<Set<AppInitializer>> initializersProvider;

    @Override
    public Object get() {
        Set<AppInitializer> initializers = initializersProvider.get();
        return new AppInitializers(initializers);
    }

    public AppInitializersFactory(
            Provider<Set<AppInitializer>> initializersProvider
    ) {
        this.initializersProvider = initializersProvider;
    }
}
