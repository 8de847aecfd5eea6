/*
 * Wraps the config its provider returns at each get() in a new DomainConfigHolder; a null config
 * makes the holder's constructor throw, so no holder is returned.
 */
package app.di.analytics;

import ch.valneza.unity.domain.config.UnityDomainConfig;

import javax.inject.Provider;

public final class DomainConfigHolderFactory implements Provider {
    public final Provider<UnityDomainConfig> unityDomainConfigProvider;

    public DomainConfigHolderFactory(Provider<UnityDomainConfig> unityDomainConfigProvider) {
        this.unityDomainConfigProvider = unityDomainConfigProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new DomainConfigHolder(this.unityDomainConfigProvider.get());
    }
}
