/*
 * Builds PushSettingsDeepLinkHandler objects that take a UnityTargetConfig. The stored Provider is
 * queried only when get() runs, once per handler, and newInstance() lets a caller pass a config
 * directly without going through a factory.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class PushSettingsDeepLinkHandler_Factory implements Provider {

    /**
     * Assigned once in the constructor and never changed afterwards.
     */
    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public PushSettingsDeepLinkHandler_Factory(Provider<UnityTargetConfig> unityTargetConfig) {
        this.unityTargetConfigProvider = unityTargetConfig;
    }

    @Override
    public PushSettingsDeepLinkHandler get() {
        return newInstance(this.unityTargetConfigProvider.get());
    }

    public static PushSettingsDeepLinkHandler_Factory create(Provider<UnityTargetConfig> unityTargetConfig) {
        return new PushSettingsDeepLinkHandler_Factory(unityTargetConfig);
    }

    public static PushSettingsDeepLinkHandler newInstance(UnityTargetConfig unityTargetConfig) {
        return new PushSettingsDeepLinkHandler(unityTargetConfig);
    }
}
