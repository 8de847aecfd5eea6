/*
 * Builds a BookmarkService by handing a Retrofit to
 * UnityServiceModule.INSTANCE.provideBookmarkService. The Retrofit comes from an injected provider
 * that is read again on every get, so that provider's scoping decides whether services share one
 * Retrofit.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.BookmarkService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideBookmarkServiceFactory implements Provider<BookmarkService> {

    /**
     * Stored unresolved, so no Retrofit is obtained until get runs.
     */
    private final Provider<Retrofit> retrofitProvider;

    public UnityServiceModule_ProvideBookmarkServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UnityServiceModule_ProvideBookmarkServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UnityServiceModule_ProvideBookmarkServiceFactory(retrofitProvider);
    }

    public static BookmarkService provideBookmarkService(Retrofit retrofit) {
        // A null from the module fails here as a NullPointerException instead of reaching the
        // caller.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideBookmarkService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BookmarkService get() {
        return provideBookmarkService(retrofitProvider.get());
    }
}
