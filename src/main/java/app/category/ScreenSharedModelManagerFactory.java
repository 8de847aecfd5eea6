/*
 * Creates a new ScreenSharedModelManager through its no-argument constructor on each get();
 * because the factory holds no state, InstanceHolder keeps one shared instance of it.
 */
package app.category;

import ch.valneza.disco.domain.ScreenSharedModelManager;

import javax.inject.Provider;

public final class ScreenSharedModelManagerFactory implements Provider {

    @Override // javax.inject.Provider
    public Object get() {
        return new ScreenSharedModelManager();
    }

    public ScreenSharedModelManagerFactory() {
    }

    public static final class InstanceHolder {

        public static final ScreenSharedModelManagerFactory INSTANCE = new ScreenSharedModelManagerFactory();
    }
}
