/*
 * Produces a new AppCenterInitializer per get(). The nested holder's INSTANCE is the single
 * factory, built during that holder's class initialization.
 */
package app.init;

import javax.inject.Provider;

public final class AppCenterInitializerFactory implements Provider {
    @Override
    public Object get() {
        return new AppCenterInitializer();
    }

    public static final class AppCenterInitializerFactoryHolder {
        public static final AppCenterInitializerFactory INSTANCE;

        static {
            INSTANCE = new AppCenterInitializerFactory();
        }
    }
}
