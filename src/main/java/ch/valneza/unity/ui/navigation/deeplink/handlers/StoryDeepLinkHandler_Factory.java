/*
 * Supplies StoryDeepLinkHandler objects, which need no arguments, through the Provider interface;
 * get() never reuses a handler, while create() always hands back the same factory.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import javax.inject.Provider;

public final class StoryDeepLinkHandler_Factory implements Provider {
    @Override
    public StoryDeepLinkHandler get() {
        return newInstance();
    }

    public static StoryDeepLinkHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StoryDeepLinkHandler newInstance() {
        return new StoryDeepLinkHandler();
    }

    /**
     * Java class initialization builds INSTANCE once, on first access.
     */
    public static final class InstanceHolder {
        private static final StoryDeepLinkHandler_Factory INSTANCE = new StoryDeepLinkHandler_Factory();

        private InstanceHolder() {}
    }
}
