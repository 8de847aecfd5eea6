/*
 * Builds StoryCmdDeepLinkHandler objects needing a UnityTargetConfig: create() returns a new
 * factory around the given Provider rather than a shared one, and every get() pulls a config from
 * it and builds a new handler.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class StoryCmdDeepLinkHandler_Factory implements Provider {

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public StoryCmdDeepLinkHandler_Factory(Provider<UnityTargetConfig> unityTargetConfig) {
        this.unityTargetConfigProvider = unityTargetConfig;
    }

    @Override
    public StoryCmdDeepLinkHandler get() {
        return newInstance(this.unityTargetConfigProvider.get());
    }

    public static StoryCmdDeepLinkHandler_Factory create(Provider<UnityTargetConfig> unityTargetConfig) {
        return new StoryCmdDeepLinkHandler_Factory(unityTargetConfig);
    }

    /**
     * The path get() uses; also callable with a config already in hand.
     */
    public static StoryCmdDeepLinkHandler newInstance(UnityTargetConfig unityTargetConfig) {
        return new StoryCmdDeepLinkHandler(unityTargetConfig);
    }
}
