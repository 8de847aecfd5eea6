/*
 * Builds a DiscoApiRepository on demand for an injection graph based on javax.inject Provider. The
 * constructor stores three providers, and each get() call pulls one service, one AppDispatchers
 * and one CacheDaoWrapper from them and hands all three to a new repository.
 */
package app.di;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.data.api.DiscoApiService;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;

import javax.inject.Provider;

public final class DiscoApiRepositoryFactory implements Provider {
    public final Provider<AppDispatchers> appDispatchersProvider;
    public final Provider<CacheDaoWrapper> cacheDaoWrapperProvider;
    public final Provider<DiscoApiService> serviceProvider;

    public DiscoApiRepositoryFactory(Provider<DiscoApiService> serviceProvider, Provider<AppDispatchers> appDispatchersProvider, Provider<CacheDaoWrapper> cacheDaoWrapperProvider) {
        this.serviceProvider = serviceProvider;
        this.appDispatchersProvider = appDispatchersProvider;
        this.cacheDaoWrapperProvider = cacheDaoWrapperProvider;
    }

    @Override // Provider
    public Object get() {
        // Nothing is cached here, so every call returns a fresh repository; the providers are
        // queried in the order service, dispatchers, cache wrapper.
        return new DiscoApiRepository(this.serviceProvider.get(), this.appDispatchersProvider.get(), this.cacheDaoWrapperProvider.get());
    }
}
