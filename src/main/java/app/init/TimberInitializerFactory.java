/*
 * Supplies a new TimberInitializer per get(). The nested holder creates its single shared INSTANCE
 * during class initialization.
 */
package app.init;

import javax.inject.Provider;

public final class TimberInitializerFactory implements Provider {
    @Override
    public Object get() {
        return new TimberInitializer();
    }

    public static final class TimberInitializerFactoryHolder {
        public static final TimberInitializerFactory INSTANCE;

        static {
            INSTANCE = new TimberInitializerFactory();
        }
    }
}
