/*
 * Makes a UnityBrivetroGeoService from a Retrofit by calling
 * UnityServiceModule.INSTANCE.provideUnityBrivetroGeoService. On each get it fetches the Retrofit
 * from its injected provider and then calls the module, with no state kept beyond that provider.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.UnityBrivetroGeoService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideUnityBrivetroGeoServiceFactory implements Provider<UnityBrivetroGeoService> {

    /**
     * Kept as a provider so the Retrofit is looked up only when a service is requested.
     */
    private final Provider<Retrofit> retrofitProvider;

    public UnityServiceModule_ProvideUnityBrivetroGeoServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UnityServiceModule_ProvideUnityBrivetroGeoServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UnityServiceModule_ProvideUnityBrivetroGeoServiceFactory(retrofitProvider);
    }

    public static UnityBrivetroGeoService provideUnityBrivetroGeoService(Retrofit retrofit) {
        // The module's result must not be null; a null raises a NullPointerException with this
        // message.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideUnityBrivetroGeoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
    @Override
    public UnityBrivetroGeoService get() {
        return provideUnityBrivetroGeoService(retrofitProvider.get());
    }
}
