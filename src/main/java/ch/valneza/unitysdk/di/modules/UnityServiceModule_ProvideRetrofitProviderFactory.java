/*
 * Creates the RetrofitProvider, which is one of the two inputs to the Retrofit factory, by passing
 * a UnityDataConfig to UnityServiceModule.INSTANCE.provideRetrofitProvider. The config is fetched
 * from an injected provider at each get, so a changed config reaches only instances built after
 * the change.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.remote.RetrofitProvider;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityServiceModule_ProvideRetrofitProviderFactory implements Provider<RetrofitProvider> {

    /**
     * Source of the configuration, which is read lazily at get time and not at construction.
     */
    private final Provider<UnityDataConfig> dataConfigProvider;

    public UnityServiceModule_ProvideRetrofitProviderFactory(Provider<UnityDataConfig> dataConfigProvider) {
        this.dataConfigProvider = dataConfigProvider;
    }

    public static UnityServiceModule_ProvideRetrofitProviderFactory create(Provider<UnityDataConfig> dataConfigProvider) {
        return new UnityServiceModule_ProvideRetrofitProviderFactory(dataConfigProvider);
    }

    public static RetrofitProvider provideRetrofitProvider(UnityDataConfig dataConfig) {
        // A null RetrofitProvider is rejected here with a NullPointerException.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideRetrofitProvider(dataConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RetrofitProvider get() {
        return provideRetrofitProvider(dataConfigProvider.get());
    }
}
