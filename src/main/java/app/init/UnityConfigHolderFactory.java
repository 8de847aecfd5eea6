/*
 * Resolves the UnityDomainConfig provider on each get() and returns a new LokaliseInitializer
 * built from it. The factory keeps no instance between calls.
 */
package app.init;

import ch.valneza.unity.domain.config.UnityDomainConfig;

import javax.inject.Provider;

public final class UnityConfigHolderFactory implements Provider {
    public final Provider<UnityDomainConfig> unityDomainConfigProvider;

    @Override
    public Object get() {
        UnityDomainConfig config = unityDomainConfigProvider.get();
        return new LokaliseInitializer(config);
    }

    public UnityConfigHolderFactory(
            Provider<UnityDomainConfig> unityDomainConfigProvider) {
        this.unityDomainConfigProvider = unityDomainConfigProvider;
    }
}
