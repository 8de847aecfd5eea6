/*
 * Supplies a UnityApgGeoDataService from a Retrofit instance and a UnityDomainConfig through
 * UnityAdsModule.INSTANCE.providesUnityAgpService. get() resolves both providers on every call,
 * and a null result throws a NullPointerException.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnityAdsModule_ProvidesUnityAgpServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public UnityAdsModule_ProvidesUnityAgpServiceFactory(Provider<Retrofit> retrofitProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  public static UnityAdsModule_ProvidesUnityAgpServiceFactory create(
      Provider<Retrofit> retrofitProvider, Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new UnityAdsModule_ProvidesUnityAgpServiceFactory(retrofitProvider, unityDomainConfigProvider);
  }

  /**
   * Can be called directly with an existing Retrofit and config. The null check is the same as in
   * get().
   */
  public static UnityApgGeoDataService providesUnityAgpService(Retrofit retrofit,
      UnityDomainConfig unityDomainConfig) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.providesUnityAgpService(retrofit, unityDomainConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnityApgGeoDataService get() {
    return providesUnityAgpService(retrofitProvider.get(), unityDomainConfigProvider.get());
  }
}
