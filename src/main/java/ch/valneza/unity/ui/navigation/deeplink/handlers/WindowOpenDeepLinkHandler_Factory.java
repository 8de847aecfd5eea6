/*
 * Supplies WindowOpenDeepLinkHandler objects with no dependencies; create() returns the single
 * factory held in InstanceHolder, created once by class initialization on first use, and each
 * get() builds a new handler.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import javax.inject.Provider;

public final class WindowOpenDeepLinkHandler_Factory implements Provider {
    @Override
    public WindowOpenDeepLinkHandler get() {
        return newInstance();
    }

    public static WindowOpenDeepLinkHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WindowOpenDeepLinkHandler newInstance() {
        return new WindowOpenDeepLinkHandler();
    }

    public static final class InstanceHolder {
        private static final WindowOpenDeepLinkHandler_Factory INSTANCE = new WindowOpenDeepLinkHandler_Factory();

        private InstanceHolder() {}
    }
}
