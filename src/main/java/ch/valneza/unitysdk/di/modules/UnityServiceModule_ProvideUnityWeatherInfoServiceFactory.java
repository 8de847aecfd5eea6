/*
 * Creates a UnityWeatherInfoService from a Retrofit through
 * UnityServiceModule.INSTANCE.provideUnityWeatherInfoService. Each get reads a Retrofit from the
 * injected provider and forwards it, so any reuse of the Retrofit or the service depends on that
 * provider and on the module.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.UnityWeatherInfoService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideUnityWeatherInfoServiceFactory implements Provider<UnityWeatherInfoService> {

    /**
     * Holds the Retrofit provider unresolved until get is called.
     */
    private final Provider<Retrofit> retrofitProvider;

    public UnityServiceModule_ProvideUnityWeatherInfoServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UnityServiceModule_ProvideUnityWeatherInfoServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UnityServiceModule_ProvideUnityWeatherInfoServiceFactory(retrofitProvider);
    }

    public static UnityWeatherInfoService provideUnityWeatherInfoService(Retrofit retrofit) {
        // Turns a null service from the module into a NullPointerException.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideUnityWeatherInfoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnityWeatherInfoService get() {
        return provideUnityWeatherInfoService(retrofitProvider.get());
    }
}
