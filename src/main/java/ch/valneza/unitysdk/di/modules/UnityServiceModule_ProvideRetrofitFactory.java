/*
 * Produces a Retrofit by combining a RetrofitProvider and an OkHttpClient through
 * UnityServiceModule.INSTANCE.provideRetrofit. Both inputs come from injected providers and are
 * resolved on each get call. The Retrofit type made here is the input that the service factories
 * in this package take, and RetrofitProvider is made by its own factory from a UnityDataConfig.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.RetrofitProvider;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideRetrofitFactory implements Provider<Retrofit> {

    /**
     * Despite its name, this supplies RetrofitProvider objects, not Retrofit; in the service
     * factories, the same field name holds a Provider<Retrofit>.
     */
    private final Provider<RetrofitProvider> retrofitProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public UnityServiceModule_ProvideRetrofitFactory(Provider<RetrofitProvider> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static UnityServiceModule_ProvideRetrofitFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new UnityServiceModule_ProvideRetrofitFactory(retrofitProvider, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(RetrofitProvider retrofitProvider, OkHttpClient okHttpClient) {
        // A null Retrofit from the module raises a NullPointerException here.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideRetrofit(retrofitProvider, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        // Java evaluates the arguments left to right, so the RetrofitProvider is resolved before
        // the OkHttpClient; neither result is kept for later calls.
        return provideRetrofit(retrofitProvider.get(), okHttpClientProvider.get());
    }
}
