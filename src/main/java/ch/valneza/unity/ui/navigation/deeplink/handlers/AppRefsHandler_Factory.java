/*
 * Supplies AppRefsHandler objects through the Provider interface: create() returns one shared
 * factory, and get() or newInstance() build a new handler each call.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import javax.inject.Provider;

public final class AppRefsHandler_Factory implements Provider {
    @Override
    public AppRefsHandler get() {
        return newInstance();
    }

    public static AppRefsHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppRefsHandler newInstance() {
        return new AppRefsHandler();
    }

    /**
     * Class initialization of this holder creates INSTANCE once, on the first create() call.
     */
    public static final class InstanceHolder {
        private static final AppRefsHandler_Factory INSTANCE = new AppRefsHandler_Factory();

        private InstanceHolder() {}
    }
}
