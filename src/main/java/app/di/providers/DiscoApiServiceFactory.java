/*
 * Turns a Retrofit instance from retrofitProvider into a DiscoApiService implementation by calling
 * Retrofit.create with the interface class. The RetrofitModule is only checked for null.
 */
package app.di.providers;

import ch.valneza.disco.data.api.DiscoApiService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class DiscoApiServiceFactory implements Provider {

    public final RetrofitModule module;

    public final Provider<Retrofit> retrofitProvider;

    public DiscoApiServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        RetrofitModule instance = this.module;
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create builds a dynamic proxy, so each get call yields a new proxy object
        // backed by the supplied Retrofit's configuration.
        Object apiService = retrofit.create(DiscoApiService.class);
        Intrinsics.checkNotNullExpressionValue(apiService, "retrofit.create(DiscoApiService::class.java)");
        return (DiscoApiService) apiService;
    }
}
