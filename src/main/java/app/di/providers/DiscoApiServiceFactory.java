package app.di.providers;

import ch.valneza.disco.data.api.DiscoApiService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit implementation of DiscoApiService from the injected Retrofit instance.
 */
public final class DiscoApiServiceFactory implements h.a.a {

    public final RetrofitModule module;

    public final h.a.a<Retrofit> retrofitProvider;

    public DiscoApiServiceFactory(RetrofitModule module, h.a.a<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        RetrofitModule instance = this.module;
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.e(retrofit, "retrofit");
        // Each call creates a new service proxy; nothing is cached here.
        Object apiService = retrofit.create(DiscoApiService.class);
        Intrinsics.d(apiService, "retrofit.create(DiscoApiService::class.java)");
        return (DiscoApiService) apiService;
    }
}
