/*
 * Supplies a DfpAdsCustomParametersBuilder built from seven dependencies: the Application, a
 * UnityAdsManager, session, location, weather and UnityBrivetroGeoManager sources, and
 * UnityDomainConfig. get() resolves each provider and hands the values to the static
 * provideDfpAdsCustomParametersBuilder, which delegates to UnityAdsModule.INSTANCE and rejects a
 * null result with a NullPointerException. The UnityAdsManager input is the same type that
 * UnityAdsModule_ProvideAdsManagerFactory supplies.
 */
package ch.valneza.unity.domain.di;

import android.app.Application;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager;
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvideDfpAdsCustomParametersBuilderFactory implements Provider {
  /**
   * All seven providers are stored unchanged and only read in get(), so building the factory has
   * no side effects on the dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UnityAdsManager> adsManagerProvider;

  private final Provider<UnityUserSessionInfo> userSessionInfoProvider;

  private final Provider<UnityLocationInfo> unityLocationInfoProvider;

  private final Provider<UnityWeatherInfoManager> unityWeatherInfoManagerProvider;

  private final Provider<UnityBrivetroGeoManager> unityBrivetroGeoManagerProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  /**
   * The parameter order here matches the order the providers are read in get() and the argument
   * order passed to the module.
   */
  public UnityAdsModule_ProvideDfpAdsCustomParametersBuilderFactory(
      Provider<Application> applicationProvider, Provider<UnityAdsManager> adsManagerProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<UnityLocationInfo> unityLocationInfoProvider,
      Provider<UnityWeatherInfoManager> unityWeatherInfoManagerProvider,
      Provider<UnityBrivetroGeoManager> unityBrivetroGeoManagerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.userSessionInfoProvider = userSessionInfoProvider;
    this.unityLocationInfoProvider = unityLocationInfoProvider;
    this.unityWeatherInfoManagerProvider = unityWeatherInfoManagerProvider;
    this.unityBrivetroGeoManagerProvider = unityBrivetroGeoManagerProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  /**
   * Static shortcut that only forwards its seven providers to the constructor and adds no caching.
   */
  public static UnityAdsModule_ProvideDfpAdsCustomParametersBuilderFactory create(
      Provider<Application> applicationProvider, Provider<UnityAdsManager> adsManagerProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<UnityLocationInfo> unityLocationInfoProvider,
      Provider<UnityWeatherInfoManager> unityWeatherInfoManagerProvider,
      Provider<UnityBrivetroGeoManager> unityBrivetroGeoManagerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new UnityAdsModule_ProvideDfpAdsCustomParametersBuilderFactory(applicationProvider, adsManagerProvider, userSessionInfoProvider, unityLocationInfoProvider, unityWeatherInfoManagerProvider, unityBrivetroGeoManagerProvider, unityDomainConfigProvider);
  }

  /**
   * Builds directly from already-resolved values. Objects.requireNonNull turns a null return from
   * the module into a NullPointerException carrying the given message.
   */
  public static DfpAdsCustomParametersBuilder provideDfpAdsCustomParametersBuilder(
      Application application, UnityAdsManager adsManager, UnityUserSessionInfo userSessionInfo,
      UnityLocationInfo unityLocationInfo, UnityWeatherInfoManager unityWeatherInfoManager,
      UnityBrivetroGeoManager unityBrivetroGeoManager, UnityDomainConfig unityDomainConfig) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.provideDfpAdsCustomParametersBuilder(application, adsManager, userSessionInfo, unityLocationInfo, unityWeatherInfoManager, unityBrivetroGeoManager, unityDomainConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the providers in field order: application, ads manager, session info, location,
   * weather, geo manager, then domain config. It builds a new result through the module on each
   * call.
   */
  @Override
  public DfpAdsCustomParametersBuilder get() {
    return provideDfpAdsCustomParametersBuilder(applicationProvider.get(), adsManagerProvider.get(), userSessionInfoProvider.get(), unityLocationInfoProvider.get(), unityWeatherInfoManagerProvider.get(), unityBrivetroGeoManagerProvider.get(), unityDomainConfigProvider.get());
  }
}
