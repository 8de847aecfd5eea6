/*
 * Supplies a UnityApgGeoDataRepository from a UnityApgGeoDataService, a UnityDomainConfig and a
 * UnityAdsManager. get() resolves all three providers and passes them to the static
 * providesUnityAgpRepository, which delegates to UnityAdsModule.INSTANCE. The service input is the
 * type that UnityAdsModule_ProvidesUnityAgpServiceFactory supplies.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataRepository;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataService;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvidesUnityAgpRepositoryFactory implements Provider {
  /**
   * The three providers are only stored here and read in get(), in the same order as the module
   * parameters.
   */
  private final Provider<UnityApgGeoDataService> unityApgGeoDataServiceProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<UnityAdsManager> unityAdsManagerProvider;

  public UnityAdsModule_ProvidesUnityAgpRepositoryFactory(
      Provider<UnityApgGeoDataService> unityApgGeoDataServiceProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<UnityAdsManager> unityAdsManagerProvider) {
    this.unityApgGeoDataServiceProvider = unityApgGeoDataServiceProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.unityAdsManagerProvider = unityAdsManagerProvider;
  }

  public static UnityAdsModule_ProvidesUnityAgpRepositoryFactory create(
      Provider<UnityApgGeoDataService> unityApgGeoDataServiceProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<UnityAdsManager> unityAdsManagerProvider) {
    return new UnityAdsModule_ProvidesUnityAgpRepositoryFactory(unityApgGeoDataServiceProvider, unityDomainConfigProvider, unityAdsManagerProvider);
  }

  /**
   * Builds from already-resolved values. A null return from the module is turned into a
   * NullPointerException with the given message instead of reaching the caller.
   */
  public static UnityApgGeoDataRepository providesUnityAgpRepository(
      UnityApgGeoDataService unityApgGeoDataService, UnityDomainConfig unityDomainConfig,
      UnityAdsManager unityAdsManager) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.providesUnityAgpRepository(unityApgGeoDataService, unityDomainConfig, unityAdsManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call resolves the service, the config and then the ads manager, and asks the module for a
   * repository again.
   */
  @Override
  public UnityApgGeoDataRepository get() {
    return providesUnityAgpRepository(unityApgGeoDataServiceProvider.get(), unityDomainConfigProvider.get(), unityAdsManagerProvider.get());
  }
}
