/*
 * Returns the unmodifiable provider map built by the base constructor, handing back that same map
 * object on every get call.
 */
package app.di.collect;

import java.util.Map;

import javax.inject.Provider;

import dagger.Lazy;

public final class ProviderMapFactory<K, V> extends AbstractMapFactory<K, V, Provider<V>> implements Lazy {
    public ProviderMapFactory(Map<K, Provider<V>> map) {
        super(map);
    }

    @Override
    public Object get() {
        return providers;
    }
}
