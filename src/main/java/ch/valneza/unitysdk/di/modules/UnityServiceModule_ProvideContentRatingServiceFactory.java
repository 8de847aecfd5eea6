/*
 * Turns a Retrofit into a ContentRatingService through
 * UnityServiceModule.INSTANCE.provideContentRatingService. Each get call pulls a Retrofit from the
 * injected provider and passes it straight through, keeping nothing between calls.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.ContentRatingService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideContentRatingServiceFactory implements Provider<ContentRatingService> {

    private final Provider<Retrofit> retrofitProvider;

    public UnityServiceModule_ProvideContentRatingServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UnityServiceModule_ProvideContentRatingServiceFactory create(Provider<Retrofit> retrofitProvider) {
        // Unlike the no-argument factories, which return one shared holder instance, each call
        // here builds a new factory around the given provider.
        return new UnityServiceModule_ProvideContentRatingServiceFactory(retrofitProvider);
    }

    public static ContentRatingService provideContentRatingService(Retrofit retrofit) {
        // Null from the module ends in a NullPointerException carrying this message.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideContentRatingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContentRatingService get() {
        return provideContentRatingService(retrofitProvider.get());
    }

}
