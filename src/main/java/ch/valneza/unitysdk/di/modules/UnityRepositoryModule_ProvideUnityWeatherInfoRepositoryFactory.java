/*
 * Supplies a UnityWeatherInfoRepository from a UnityWeatherInfoService and a CacheDaoWrapper.
 * get() resolves the service provider, then the cache wrapper provider, and hands both to the
 * static provideUnityWeatherInfoRepository. That method obtains the repository from
 * UnityRepositoryModule.INSTANCE and rejects null with a NullPointerException.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.UnityWeatherInfoService;
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideUnityWeatherInfoRepositoryFactory
    implements Provider<UnityWeatherInfoRepository> {
  private final Provider<UnityWeatherInfoService> serviceProvider;

  /**
   * The UnityRepository factory also takes a CacheDaoWrapper provider. Whether both receive the
   * same instance depends on the provider wired in, not on this class.
   */
  private final Provider<CacheDaoWrapper> cacheDaoWrapperProvider;

  public UnityRepositoryModule_ProvideUnityWeatherInfoRepositoryFactory(
      Provider<UnityWeatherInfoService> serviceProvider, Provider<CacheDaoWrapper> cacheDaoWrapperProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheDaoWrapperProvider = cacheDaoWrapperProvider;
  }

  public static UnityRepositoryModule_ProvideUnityWeatherInfoRepositoryFactory create(
      Provider<UnityWeatherInfoService> serviceProvider,
      Provider<CacheDaoWrapper> cacheDaoWrapperProvider) {
    return new UnityRepositoryModule_ProvideUnityWeatherInfoRepositoryFactory(
        serviceProvider, cacheDaoWrapperProvider);
  }

  public static UnityWeatherInfoRepository provideUnityWeatherInfoRepository(
      UnityWeatherInfoService service, CacheDaoWrapper cacheDaoWrapper) {
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideUnityWeatherInfoRepository(
            service, cacheDaoWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnityWeatherInfoRepository get() {
    // No result is kept, so two get() calls each resolve both providers and call the module twice.
    return provideUnityWeatherInfoRepository(
        serviceProvider.get(), cacheDaoWrapperProvider.get());
  }
}
