/*
 * Hands out a new ApgSdkInitializer on each get(). The nested holder keeps one shared factory,
 * created when the holder class is first initialized.
 */
package app.init;

import javax.inject.Provider;

public final class ApgSdkInitializerFactory implements Provider {
    @Override
    public Object get() {
        return new ApgSdkInitializer();
    }

    public static final class ApgSdkInitializerFactoryHolder {
        public static final ApgSdkInitializerFactory INSTANCE;

        static {
            INSTANCE = new ApgSdkInitializerFactory();
        }
    }
}
