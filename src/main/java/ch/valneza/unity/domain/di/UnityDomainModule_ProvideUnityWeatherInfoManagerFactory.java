/*
 * Assembles a UnityWeatherInfoManager from application state, dispatchers, the weather repository,
 * a UnityLocationInfo and the domain config. It resolves each provider and delegates to
 * UnityDomainModule.INSTANCE. UnityLocationInfo is the type the tenant-specific factory in this
 * package returns, and ApplicationStateManager is the type the domain module's own factory
 * returns. Providers are held from construction and read only in get().
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDomainModule_ProvideUnityWeatherInfoManagerFactory implements Provider<UnityWeatherInfoManager> {
  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityWeatherInfoRepository> repositoryProvider;

  /**
   * Supplies UnityLocationInfo values; get() unwraps one before calling the module.
   */
  private final Provider<UnityLocationInfo> locationProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public UnityDomainModule_ProvideUnityWeatherInfoManagerFactory(
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityWeatherInfoRepository> repositoryProvider,
      Provider<UnityLocationInfo> locationProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.locationProvider = locationProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  @Override
  public UnityWeatherInfoManager get() {
    // Each call asks all five providers in parameter order and re-enters the module, with nothing
    // cached here. An exception from any provider stops the build.
    return provideUnityWeatherInfoManager(applicationStateManagerProvider.get(), appDispatchersProvider.get(), repositoryProvider.get(), locationProvider.get(), unityDomainConfigProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static UnityDomainModule_ProvideUnityWeatherInfoManagerFactory create(Provider<ApplicationStateManager> applicationStateManagerProvider, Provider<AppDispatchers> appDispatchersProvider, Provider<UnityWeatherInfoRepository> repositoryProvider, Provider<UnityLocationInfo> locationProvider, Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new UnityDomainModule_ProvideUnityWeatherInfoManagerFactory(applicationStateManagerProvider, appDispatchersProvider, repositoryProvider, locationProvider, unityDomainConfigProvider);
  }

  /**
   * Here the parameter named locationProvider is an already resolved UnityLocationInfo, so direct
   * callers pass the value itself, not a provider.
   */
  public static UnityWeatherInfoManager provideUnityWeatherInfoManager(ApplicationStateManager applicationStateManager, AppDispatchers appDispatchers, UnityWeatherInfoRepository repository, UnityLocationInfo locationProvider, UnityDomainConfig unityDomainConfig) {
    UnityWeatherInfoManager manager = UnityDomainModule.INSTANCE.provideUnityWeatherInfoManager(applicationStateManager, appDispatchers, repository, locationProvider, unityDomainConfig);
    // A null manager throws NullPointerException with this message instead of being returned.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
