/*
 * Supplies an AdConfigService from a Retrofit instance. get() resolves the Retrofit provider and
 * passes it to the static provideAdConfigService, which asks UnityServiceModule.INSTANCE for the
 * service.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.AdConfigService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityServiceModule_ProvideAdConfigServiceFactory implements Provider<AdConfigService> {
  private final Provider<Retrofit> retrofitProvider;

  public UnityServiceModule_ProvideAdConfigServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static UnityServiceModule_ProvideAdConfigServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UnityServiceModule_ProvideAdConfigServiceFactory(retrofitProvider);
  }

  public static AdConfigService provideAdConfigService(Retrofit retrofit) {
    // A null from the module surfaces here as a NullPointerException with this message rather than
    // being injected.
    return Objects.requireNonNull(
        UnityServiceModule.INSTANCE.provideAdConfigService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdConfigService get() {
    return provideAdConfigService(retrofitProvider.get());
  }
}
