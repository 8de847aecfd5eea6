/*
 * Builds BrowserDeepLinkHandler objects that need a UnityTargetConfig; the factory keeps the
 * config's Provider and, on each get(), asks it for a config and passes it to newInstance(), so no
 * config is requested when the factory itself is made.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class BrowserDeepLinkHandler_Factory implements Provider {

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public BrowserDeepLinkHandler_Factory(Provider<UnityTargetConfig> unityTargetConfig) {
        this.unityTargetConfigProvider = unityTargetConfig;
    }

    @Override
    public BrowserDeepLinkHandler get() {
        return newInstance(this.unityTargetConfigProvider.get());
    }

    public static BrowserDeepLinkHandler_Factory create(Provider<UnityTargetConfig> unityTargetConfig) {
        return new BrowserDeepLinkHandler_Factory(unityTargetConfig);
    }

    public static BrowserDeepLinkHandler newInstance(UnityTargetConfig unityTargetConfig) {
        return new BrowserDeepLinkHandler(unityTargetConfig);
    }
}
