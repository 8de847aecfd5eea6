package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import h.a.a;

/**
 * Builds a BrowserDeepLinkHandler from the UnityTargetConfig supplied at construction.
 */
public final class BrowserDeepLinkHandler_Factory implements a {

    private final a<UnityTargetConfig> unityTargetConfigProvider;

    public BrowserDeepLinkHandler_Factory(a<UnityTargetConfig> unityTargetConfig) {
        this.unityTargetConfigProvider = unityTargetConfig;
    }

    @Override
    public BrowserDeepLinkHandler get() {
        // The config is fetched on every get() rather than cached by this factory.
        return newInstance(this.unityTargetConfigProvider.get());
    }

    public static BrowserDeepLinkHandler_Factory create(a<UnityTargetConfig> unityTargetConfig) {
        return new BrowserDeepLinkHandler_Factory(unityTargetConfig);
    }

    public static BrowserDeepLinkHandler newInstance(UnityTargetConfig unityTargetConfig) {
        return new BrowserDeepLinkHandler(unityTargetConfig);
    }
}
