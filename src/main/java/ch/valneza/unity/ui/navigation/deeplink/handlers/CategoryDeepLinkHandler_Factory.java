package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import h.a.a;

/**
 * Builds a CategoryDeepLinkHandler from the UnityTargetConfig supplied at construction.
 */
public final class CategoryDeepLinkHandler_Factory implements a {

    private final a<UnityTargetConfig> unityTargetConfigProvider;

    public CategoryDeepLinkHandler_Factory(a<UnityTargetConfig> unityTargetConfig) {
        this.unityTargetConfigProvider = unityTargetConfig;
    }

    @Override
    public CategoryDeepLinkHandler get() {
        // The config is fetched on every get(), so this factory keeps no copy of its own.
        return newInstance(this.unityTargetConfigProvider.get());
    }

    public static CategoryDeepLinkHandler_Factory create(a<UnityTargetConfig> unityTargetConfig) {
        return new CategoryDeepLinkHandler_Factory(unityTargetConfig);
    }

    public static CategoryDeepLinkHandler newInstance(UnityTargetConfig unityTargetConfig) {
        return new CategoryDeepLinkHandler(unityTargetConfig);
    }
}
