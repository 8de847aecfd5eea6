/*
 * Yields a SearchService by giving a Retrofit from the injected provider to
 * UnityServiceModule.INSTANCE.provideSearchService. The factory only forwards: it holds the
 * provider and calls the module once per get.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.SearchService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideSearchServiceFactory implements Provider<SearchService> {

    /**
     * The Retrofit is not fetched until get is called.
     */
    private final Provider<Retrofit> retrofitProvider;

    public UnityServiceModule_ProvideSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UnityServiceModule_ProvideSearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UnityServiceModule_ProvideSearchServiceFactory(retrofitProvider);
    }

    public static SearchService provideSearchService(Retrofit retrofit) {
        // This fails with a NullPointerException if the module returns null, so get never hands
        // out null.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideSearchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchService get() {
        return provideSearchService(retrofitProvider.get());
    }
}
