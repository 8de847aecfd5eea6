/*
 * Provides UnityService objects by passing a Retrofit, fetched from the injected provider at each
 * get, to UnityServiceModule.INSTANCE.provideUnityService. Nothing is cached in this class.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.UnityService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideUnityServiceFactory implements Provider<UnityService> {

    /**
     * The Retrofit source is read on each get call.
     */
    private final Provider<Retrofit> retrofitProvider;

    public UnityServiceModule_ProvideUnityServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UnityServiceModule_ProvideUnityServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UnityServiceModule_ProvideUnityServiceFactory(retrofitProvider);
    }

    public static UnityService provideUnityService(Retrofit retrofit) {
        // A null from the module causes a NullPointerException here instead of a null result.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideUnityService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnityService get() {
        return provideUnityService(retrofitProvider.get());
    }
}
