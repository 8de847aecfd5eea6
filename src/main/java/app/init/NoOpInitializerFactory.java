/*
 * Returns a fresh NoOpInitializer per get(). The nested holder's INSTANCE is the one shared
 * factory.
 */
package app.init;

import javax.inject.Provider;

public final class NoOpInitializerFactory implements Provider {
    @Override
    public Object get() {
        return new NoOpInitializer();
    }

    public static final class NoOpInitializerFactoryHolder {
        public static final NoOpInitializerFactory INSTANCE;

        static {
            INSTANCE = new NoOpInitializerFactory();
        }
    }
}
