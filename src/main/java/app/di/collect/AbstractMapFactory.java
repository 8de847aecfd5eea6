package app.di.collect;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Base for factories that hold an unmodifiable map of providers.
 */
public abstract class AbstractMapFactory<K, V, V2> implements Provider {
    public final Map<K, Provider<V>> providers;

    public AbstractMapFactory(Map<K, Provider<V>> providerMap) {
        // This wraps the map without copying it, so later changes to providerMap still show
        // through.
        this.providers = Collections.unmodifiableMap(providerMap);
    }
}
