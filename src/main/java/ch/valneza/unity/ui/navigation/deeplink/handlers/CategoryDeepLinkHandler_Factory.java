/*
 * Builds CategoryDeepLinkHandler objects from a UnityTargetConfig. create() and the constructor
 * only store the config Provider; each get() asks that Provider for a config and passes it through
 * newInstance(), which calls the handler constructor.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class CategoryDeepLinkHandler_Factory implements Provider {

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public CategoryDeepLinkHandler_Factory(Provider<UnityTargetConfig> unityTargetConfig) {
        this.unityTargetConfigProvider = unityTargetConfig;
    }

    @Override
    public CategoryDeepLinkHandler get() {
        // The Provider is queried once per handler built.
        return newInstance(this.unityTargetConfigProvider.get());
    }

    public static CategoryDeepLinkHandler_Factory create(Provider<UnityTargetConfig> unityTargetConfig) {
        return new CategoryDeepLinkHandler_Factory(unityTargetConfig);
    }

    public static CategoryDeepLinkHandler newInstance(UnityTargetConfig unityTargetConfig) {
        return new CategoryDeepLinkHandler(unityTargetConfig);
    }
}
