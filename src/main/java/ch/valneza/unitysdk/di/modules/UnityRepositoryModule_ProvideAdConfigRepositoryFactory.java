package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.AdConfigService;
import ch.valneza.unitysdk.data.repository.AdConfigRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideAdConfigRepositoryFactory implements Provider<AdConfigRepository> {
  private final Provider<AdConfigService> serviceProvider;

  private final Provider<CacheDaoWrapper> cacheDaoWrapperProvider;

  public UnityRepositoryModule_ProvideAdConfigRepositoryFactory(
      Provider<AdConfigService> serviceProvider,
      Provider<CacheDaoWrapper> cacheDaoWrapperProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheDaoWrapperProvider = cacheDaoWrapperProvider;
  }

  @Override
  public AdConfigRepository get() {
    return provideAdConfigRepository(serviceProvider.get(), cacheDaoWrapperProvider.get());
  }

  public static UnityRepositoryModule_ProvideAdConfigRepositoryFactory create(
      Provider<AdConfigService> serviceProvider,
      Provider<CacheDaoWrapper> cacheDaoWrapperProvider) {
    return new UnityRepositoryModule_ProvideAdConfigRepositoryFactory(serviceProvider, cacheDaoWrapperProvider);
  }

  public static AdConfigRepository provideAdConfigRepository(AdConfigService service, CacheDaoWrapper cacheDaoWrapper) {
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideAdConfigRepository(service, cacheDaoWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
