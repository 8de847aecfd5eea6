/*
 * Builds and holds the application-wide object graph. The private constructor runs initialize
 * once, which wires every binding into a javax.inject Provider field, and the public accessors and
 * inject then hand out objects by calling get() on those providers. Most providers are wrapped in
 * Dagger's DoubleCheck, so each such object is built lazily on its first get() and the same
 * instance is returned afterwards. A few providers, and several accessors, instead call a module
 * method or a constructor on every request. Instances come only from the nested Builder, which
 * requires a BaseUnityModule and supplies default tracking and tenant modules. Data flows from the
 * base module's context, application and configs through the HTTP, database and Firebase bindings
 * up to repositories, managers and ad parameter builders.
 */
package ch.valneza.unity.ui.base.di;

import android.app.Application;
import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.di.UnityAdsModule;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvideAdsManagerFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvideDfpAdsCustomParametersBuilderFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvideLocationProviderFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvidePrerollAdsCustomParametersBuilderFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvidePublisherProvidedIdProviderFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvideUnityAdConfigUseCaseFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvidesUnityAgpRepositoryFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvidesUnityAgpServiceFactory;
import ch.valneza.unity.domain.di.UnityAdsModule_ProvidesUnityApgGeoDataManagerFactory;
import ch.valneza.unity.domain.di.UnityDomainModule;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideApplicationStateManagerFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideDeviceConfiguration$unity_domain_releaseFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideFirebaseConfigManagerFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideUnityFBConfigRepositoryFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideUnityBrivetroGeoManagerFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideUnityBrivetroManagerFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideUnityWeatherInfoManagerFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideUrlParamProcesssor$unity_domain_releaseFactory;
import ch.valneza.unity.domain.di.UnityDomainModule_ProvideUserAgentUtils$unity_domain_releaseFactory;
import ch.valneza.unity.domain.di.UnityTenantSpecificModule;
import ch.valneza.unity.domain.di.UnityTenantSpecificModule_ProvideUnityLocationInfoFactory;
import ch.valneza.unity.domain.di.UnityTenantSpecificModule_ProvideUnityUserSessionInfoFactory;
import ch.valneza.unity.domain.di.UnityTrackingModule;
import ch.valneza.unity.domain.di.UnityTrackingModule_ProvideTrackingManagerFactory;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.string.StringProvider_Factory;
import ch.valneza.unity.domain.misc.string.UnityStringSource;
import ch.valneza.unity.domain.misc.utils.TTSUtils;
import ch.valneza.unity.domain.misc.utils.TTSUtils_Factory;
import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder;
import ch.valneza.unity.domain.usecases.ads.PrerollAdsCustomParametersBuilder;
import ch.valneza.unity.domain.usecases.ads.PublisherProvidedIdProvider;
import ch.valneza.unity.domain.usecases.ads.UnityAdConfigUseCase;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataManager;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataRepository;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataService;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.analytics.UserInfoUtils;
import ch.valneza.unity.domain.usecases.analytics.UserInfoUtils_Factory;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.app.WebViewUtils;
import ch.valneza.unity.domain.usecases.app.tts.TTSManager;
import ch.valneza.unity.domain.usecases.app.tts.TTSManager_Factory;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager;
import ch.valneza.unity.ui.base.UnityBaseApplication;
import ch.valneza.unity.ui.base.UnityBaseApplication_MembersInjector;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.base.domain.AdStatusController_Factory;
import ch.valneza.unity.ui.base.initializers.BaseUnityInitializer;
import ch.valneza.unity.ui.base.initializers.CookieInitializer;
import ch.valneza.unity.ui.base.initializers.UnityInitializer;
import ch.valneza.unity.ui.base.initializers.UnityInitializers;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao;
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao;
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao;
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao;
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.AdConfigService;
import ch.valneza.unitysdk.data.remote.AdSizeService;
import ch.valneza.unitysdk.data.remote.BookmarkService;
import ch.valneza.unitysdk.data.remote.ContentRatingService;
import ch.valneza.unitysdk.data.remote.RetrofitProvider;
import ch.valneza.unitysdk.data.remote.SearchService;
import ch.valneza.unitysdk.data.remote.UnityService;
import ch.valneza.unitysdk.data.remote.UnityBrivetroGeoService;
import ch.valneza.unitysdk.data.remote.UnityWeatherInfoService;
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.AdConfigRepository;
import ch.valneza.unitysdk.data.repository.AdSizeRepository;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository;
import ch.valneza.unitysdk.data.repository.CommentsCommunityLocalRepository;
import ch.valneza.unitysdk.data.repository.CommunityRepository;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository;
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository;
import ch.valneza.unitysdk.data.repository.search.SearchRepository;
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits;
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits_Factory;
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils;
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils_Factory;
import ch.valneza.unitysdk.di.modules.CookiesModule;
import ch.valneza.unitysdk.di.modules.CookiesModule_ProvideWebCookiesOkHttpClientFactory;
import ch.valneza.unitysdk.di.modules.CookiesModule_ProvideWebkitCookieManagerProxyFactory;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule_ProvideAppExectorFactory;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule_ProvideAssetsManagerFactory;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule_ProvideCookieJarFactory;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule_ProvideGson$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule_ProvideObjectToStringConverter$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideArticleDetailDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideArticleRatingDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideBookmarkDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideBookmarkDatabaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideBookmarkDetailsDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideCacheDaoWrapper$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideCommentsLikesDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideCommunitiesDaoFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideInMemoryArticleDetailsStorage$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideLikesDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideStatesDao$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule_ProvideUnityDatabaseFactory;
import ch.valneza.unitysdk.di.modules.UnityFirebaseModule;
import ch.valneza.unitysdk.di.modules.UnityFirebaseModule_GetUnityFBConfigProviderFactory;
import ch.valneza.unitysdk.di.modules.UnityFirebaseModule_ProvideFirebaseRemoteConfigFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideAdConfigRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideAdsRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideArticleRatingRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideCommentsCommunityRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideCommunityRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideSearchRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideUnityRepository$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideUnityBrivetroGeoRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideUnityWeatherInfoRepositoryFactory;
import ch.valneza.unitysdk.di.modules.UnityRepositoryModule_ProvideUserActivityDataWrapper$unity_data_releaseFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideAdConfigServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideAdsSizeServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideBookmarkServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideContentRatingServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideRetrofitFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideRetrofitProviderFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideSearchServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideUnityServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideUnityBrivetroGeoServiceFactory;
import ch.valneza.unitysdk.di.modules.UnityServiceModule_ProvideUnityWeatherInfoServiceFactory;
import ch.valneza.unitysdk.misc.executors.AppExecutors;
import ch.valneza.unitysdk.misc.executors.AppExecutors_Factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each accessor returns either a provider-held shared instance or a fresh object; the comments
 * below say which, because a caller that keeps state in a returned object must know whether other
 * callers see the same object.
 */
public final class DaggerUnityBaseAppComponent implements UnityBaseAppComponent {
  /**
   * Cached AdStatusController built from the uncached preference-utils provider, so the
   * UnityPreferenceUtils it holds is the one created at its first get().
   */
  private Provider<AdStatusController> adStatusControllerProvider;

  /**
   * AppExecutors binding with no dependencies, cached. It is a separate type and provider from
   * provideAppExectorProvider, which yields AppDispatchers; only the search repository takes this
   * one.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Kept as a field, unlike the tracking and tenant modules, because several accessors call the
   * base module's factory methods directly with it instead of going through a provider.
   */
  private final BaseUnityModule baseUnityModule;

  private Provider<DBLiveDataUtils> dBLiveDataUtilsProvider;

  /**
   * Cached Firebase config values provider, built from remote config, the object-to-string
   * converter, the data config and preference utils. The cookie initializer, endpoint config
   * utils, URL parameter processor and ads manager all receive this same instance.
   */
  private Provider<UnityFBConfigValuesProvider> getUnityFBConfigProvider;

  private Provider<AdConfigRepository> provideAdConfigRepositoryProvider;

  private Provider<AdConfigService> provideAdConfigServiceProvider;

  private Provider<UnityAdsManager> provideAdsManagerProvider;

  private Provider<AdSizeRepository> provideAdsRepositoryProvider;

  private Provider<AdSizeService> provideAdsSizeServiceProvider;

  /**
   * Cached AppDispatchers binding. Repositories, geo and weather managers and the ads manager
   * share it, and getAppDispatchers returns it too.
   */
  private Provider<AppDispatchers> provideAppExectorProvider;

  /**
   * Not cached: each get() calls the base module's application method again.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<ApplicationStateManager> provideApplicationStateManagerProvider;

  private Provider<ArticleDetailDao> provideArticleDetailDao$unity_data_releaseProvider;

  private Provider<ContentRatingDao> provideArticleRatingDao$unity_data_releaseProvider;

  private Provider<ContentRatingRepository> provideArticleRatingRepositoryProvider;

  private Provider<AssetsDataManager> provideAssetsManagerProvider;

  private Provider<BookmarkDao> provideBookmarkDao$unity_data_releaseProvider;

  private Provider<UnityBookmarkDatabase> provideBookmarkDatabaseProvider;

  private Provider<BookmarkDetailsDao> provideBookmarkDetailsDao$unity_data_releaseProvider;

  private Provider<BookmarkService> provideBookmarkServiceProvider;

  private Provider<CacheDaoWrapper> provideCacheDaoWrapper$unity_data_releaseProvider;

  private Provider<CommentsCommunityLocalRepository> provideCommentsCommunityRepositoryProvider;

  private Provider<CommentLikesDao> provideCommentsLikesDao$unity_data_releaseProvider;

  private Provider<CommunityDao> provideCommunitiesDaoProvider;

  private Provider<CommunityRepository> provideCommunityRepositoryProvider;

  private Provider<ContentRatingService> provideContentRatingServiceProvider;

  /**
   * Not cached: each get() goes back to the base module for the context. Database, assets, OkHttp,
   * user info and Brivetro bindings take this provider.
   */
  private Provider<Context> provideContext$unity_ui_base_releaseProvider;

  private Provider<CookieJar> provideCookieJarProvider;

  private Provider<DeviceConfiguration> provideDeviceConfiguration$unity_domain_releaseProvider;

  private Provider<DfpAdsCustomParametersBuilder> provideDfpAdsCustomParametersBuilderProvider;

  private Provider<FirebaseConfigManager> provideFirebaseConfigManagerProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<Gson> provideGson$unity_data_releaseProvider;

  private Provider<InMemoryArticleDetailsStorage> provideInMemoryArticleDetailsStorage$unity_data_releaseProvider;

  private Provider<ArticleLikesDao> provideLikesDao$unity_data_releaseProvider;

  private Provider<UnityLocationWrapper> provideLocationProvider;

  private Provider<ObjectToStringConverter> provideObjectToStringConverter$unity_data_releaseProvider;

  /**
   * Not cached: each get() calls the module method with the cookie jar, context and data config.
   * Only the web-cookie client provider takes this field; the public provideOkHttpClient accessor
   * calls the module method itself.
   */
  private Provider<OkHttpClient> provideOkHttpClient$unity_data_releaseProvider;

  private Provider<PrerollAdsCustomParametersBuilder> providePrerollAdsCustomParametersBuilderProvider;

  private Provider<PublisherProvidedIdProvider> providePublisherProvidedIdProvider;

  /**
   * Holds the RetrofitProvider built from the data config; it is an input to
   * provideRetrofitProvider2 and not the Retrofit instance itself.
   */
  private Provider<RetrofitProvider> provideRetrofitProvider;

  /**
   * The shared Retrofit instance, built from the RetrofitProvider and the web-cookie OkHttpClient.
   * Most network services in initialize are created from it, so they share one client and its
   * cookie handling.
   */
  private Provider<Retrofit> provideRetrofitProvider2;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<ArticleStateDao> provideStatesDao$unity_data_releaseProvider;

  private Provider<UnityTrackingManager> provideTrackingManagerProvider;

  private Provider<UnityAdConfigUseCase> provideUnityAdConfigUseCaseProvider;

  /**
   * Not cached: each get() asks the base module for a data config derived from the target config
   * provider.
   */
  private Provider<UnityDataConfig> provideUnityDataConfigProvider;

  private Provider<UnityDatabase> provideUnityDatabaseProvider;

  /**
   * Not cached: each get() asks the base module for a domain config derived from the target config
   * provider.
   */
  private Provider<UnityDomainConfig> provideUnityDomainConfigProvider;

  private Provider<UnityFBConfigRepository> provideUnityFBConfigRepositoryProvider;

  private Provider<UnityLocationInfo> provideUnityLocationInfoProvider;

  private Provider<UnityRepository> provideUnityRepository$unity_data_releaseProvider;

  private Provider<UnityService> provideUnityServiceProvider;

  private Provider<UnityBrivetroGeoManager> provideUnityBrivetroGeoManagerProvider;

  private Provider<UnityBrivetroGeoRepository> provideUnityBrivetroGeoRepositoryProvider;

  private Provider<UnityBrivetroGeoService> provideUnityBrivetroGeoServiceProvider;

  private Provider<UnityBrivetroManager> provideUnityBrivetroManagerProvider;

  /**
   * Not cached: each get() calls the base module's target config method.
   */
  private Provider<UnityTargetConfig> provideUnityTargetConfigProvider;

  private Provider<UnityUserSessionInfo> provideUnityUserSessionInfoProvider;

  private Provider<UnityWeatherInfoManager> provideUnityWeatherInfoManagerProvider;

  private Provider<UnityWeatherInfoRepository> provideUnityWeatherInfoRepositoryProvider;

  private Provider<UnityWeatherInfoService> provideUnityWeatherInfoServiceProvider;

  private Provider<UrlParamsProcessor> provideUrlParamProcesssor$unity_domain_releaseProvider;

  private Provider<ArticleActivityRepository> provideUserActivityDataWrapper$unity_data_releaseProvider;

  private Provider<UserAgentUtils> provideUserAgentUtils$unity_domain_releaseProvider;

  /**
   * Cached OkHttpClient built from the plain client provider and the WebKit cookie manager proxy.
   * Because it is cached, the plain client inside it is requested only when this one is first
   * built.
   */
  private Provider<OkHttpClient> provideWebCookiesOkHttpClientProvider;

  private Provider<WebkitCookieManagerProxy> provideWebkitCookieManagerProxyProvider;

  private Provider<UnityApgGeoDataRepository> providesUnityAgpRepositoryProvider;

  private Provider<UnityApgGeoDataService> providesUnityAgpServiceProvider;

  private Provider<UnityApgGeoDataManager> providesUnityApgGeoDataManagerProvider;

  private Provider<SearchTotalHits> searchTotalHitsProvider;

  /**
   * Cached StringProvider built from the application. The base initializer, UnityStringSource and
   * the provideStringProvider accessor all share it.
   */
  private Provider<StringProvider> stringProvider;

  private Provider<TTSManager> tTSManagerProvider;

  /**
   * Not cached, but only the cached TTS manager provider takes it.
   */
  private Provider<TTSUtils> tTSUtilsProvider;

  /**
   * Not cached: each get() constructs a new UnityPreferenceUtils, so user info utils, the Firebase
   * config values provider, TTS utils and the ad status controller each receive their own
   * instance.
   */
  private Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  /**
   * Not cached, but only the cached tracking manager provider takes it, so in practice it is built
   * when the tracking manager is first built.
   */
  private Provider<UserInfoUtils> userInfoUtilsProvider;

  private final DaggerUnityBaseAppComponent unityBaseAppComponent = this;

  /**
   * Creates a new BaseUnityInitializer on each call around the shared StringProvider;
   * setOfUnityInitializer is its only caller.
   */
  private BaseUnityInitializer baseUnityInitializer() {
    return new BaseUnityInitializer(stringProvider.get());
  }

  /**
   * The constructor is private, so every component comes from Builder.build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new CookieInitializer on each call. It combines the shared Firebase config values
   * provider, the shared dispatchers and a data config taken straight from the base module.
   * setOfUnityInitializer is its only caller.
   */
  private CookieInitializer cookieInitializer() {
    return new CookieInitializer(getUnityFBConfigProvider.get(), provideAppExectorProvider.get(), provideUnityDataConfig());
  }

  /**
   * Assigns every provider field. Each factory's create() captures the provider fields passed to
   * it, so a field must be assigned before any create() that takes it; an earlier call would
   * capture null and fail on the first get(). No binding is built here: factories and DoubleCheck
   * wrappers only record how to build, and the work happens on the first get(). The tracking and
   * tenant modules are used only here and are not stored.
   */
  private void initialize(final BaseUnityModule baseUnityModuleParam, final UnityTrackingModule unityTrackingModuleParam, final UnityTenantSpecificModule unityTenantSpecificModuleParam) {
    // The cookie jar comes first because the plain OkHttpClient provider below takes it.
    this.provideCookieJarProvider = DoubleCheck.provider(UnityDataMiscModule_ProvideCookieJarFactory.create());
    // The context and target config are assigned before the data config, which is built from the
    // target config provider.
    this.provideContext$unity_ui_base_releaseProvider = BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory.create(baseUnityModuleParam);
    this.provideUnityTargetConfigProvider = BaseUnityModule_ProvideUnityTargetConfigFactory.create(baseUnityModuleParam);
    this.provideUnityDataConfigProvider = BaseUnityModule_ProvideUnityDataConfigFactory.create(baseUnityModuleParam, provideUnityTargetConfigProvider);
    // Needs the context, cookie jar and data config assigned above.
    this.provideOkHttpClient$unity_data_releaseProvider = UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory.create(provideContext$unity_ui_base_releaseProvider, provideCookieJarProvider, provideUnityDataConfigProvider);
    this.provideApplicationProvider = BaseUnityModule_ProvideApplicationFactory.create(baseUnityModuleParam);
    // The WebKit cookie proxy needs the application provider just assigned. The web-cookie client
    // on the next line needs both this proxy and the plain client.
    this.provideWebkitCookieManagerProxyProvider = DoubleCheck.provider(CookiesModule_ProvideWebkitCookieManagerProxyFactory.create(provideApplicationProvider));
    this.provideWebCookiesOkHttpClientProvider = DoubleCheck.provider(CookiesModule_ProvideWebCookiesOkHttpClientFactory.create(provideOkHttpClient$unity_data_releaseProvider, provideWebkitCookieManagerProxyProvider));
    // The database, Gson and converter precede the cache DAO wrapper, which takes the database and
    // the converter; the converter itself is built from Gson.
    this.provideUnityDatabaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideUnityDatabaseFactory.create(provideContext$unity_ui_base_releaseProvider));
    this.provideGson$unity_data_releaseProvider = DoubleCheck.provider(UnityDataMiscModule_ProvideGson$unity_data_releaseFactory.create());
    this.provideObjectToStringConverter$unity_data_releaseProvider = DoubleCheck.provider(UnityDataMiscModule_ProvideObjectToStringConverter$unity_data_releaseFactory.create(provideGson$unity_data_releaseProvider));
    this.provideCacheDaoWrapper$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideCacheDaoWrapper$unity_data_releaseFactory.create(provideUnityDatabaseProvider, provideObjectToStringConverter$unity_data_releaseProvider));
    // Retrofit setup is split in two. The RetrofitProvider depends on the data config, and the
    // Retrofit instance combines it with the web-cookie client.
    this.provideRetrofitProvider = DoubleCheck.provider(UnityServiceModule_ProvideRetrofitProviderFactory.create(provideUnityDataConfigProvider));
    this.provideRetrofitProvider2 = DoubleCheck.provider(UnityServiceModule_ProvideRetrofitFactory.create(provideRetrofitProvider, provideWebCookiesOkHttpClientProvider));
    // The ad size service factory takes no provider, so, unlike the services below, it is not
    // created from the shared Retrofit here.
    this.provideAdsSizeServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideAdsSizeServiceFactory.create());
    this.provideUnityServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideUnityServiceFactory.create(provideRetrofitProvider2));
    this.provideCommunitiesDaoProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideCommunitiesDaoFactory.create(provideUnityDatabaseProvider));
    // The community repository takes both the communities DAO and the database itself.
    this.provideCommunityRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideCommunityRepositoryFactory.create(provideCommunitiesDaoProvider, provideUnityDatabaseProvider));
    this.provideArticleDetailDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideArticleDetailDao$unity_data_releaseFactory.create(provideUnityDatabaseProvider));
    this.provideInMemoryArticleDetailsStorage$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideInMemoryArticleDetailsStorage$unity_data_releaseFactory.create());
    this.provideAppExectorProvider = DoubleCheck.provider(UnityDataMiscModule_ProvideAppExectorFactory.create());
    this.provideBookmarkDatabaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideBookmarkDatabaseFactory.create(provideContext$unity_ui_base_releaseProvider));
    this.provideBookmarkDetailsDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideBookmarkDetailsDao$unity_data_releaseFactory.create(provideBookmarkDatabaseProvider));
    // UnityRepository has the widest dependency list: the service, cache wrapper, community
    // repository, data config, article DAO, in-memory storage, converter, dispatchers, bookmark
    // details DAO and database. All ten are assigned above.
    this.provideUnityRepository$unity_data_releaseProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideUnityRepository$unity_data_releaseFactory.create(provideUnityServiceProvider, provideCacheDaoWrapper$unity_data_releaseProvider, provideCommunityRepositoryProvider, provideUnityDataConfigProvider, provideArticleDetailDao$unity_data_releaseProvider, provideInMemoryArticleDetailsStorage$unity_data_releaseProvider, provideObjectToStringConverter$unity_data_releaseProvider, provideAppExectorProvider, provideBookmarkDetailsDao$unity_data_releaseProvider, provideUnityDatabaseProvider));
    this.provideAdConfigServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideAdConfigServiceFactory.create(provideRetrofitProvider2));
    // Chain for ad configuration: service from Retrofit, repository from that service plus the
    // cache wrapper, then the use case from the repository.
    this.provideAdConfigRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideAdConfigRepositoryFactory.create(provideAdConfigServiceProvider, provideCacheDaoWrapper$unity_data_releaseProvider));
    this.provideUnityAdConfigUseCaseProvider = DoubleCheck.provider(UnityAdsModule_ProvideUnityAdConfigUseCaseFactory.create(provideAdConfigRepositoryProvider));
    this.provideUnityWeatherInfoServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideUnityWeatherInfoServiceFactory.create(provideRetrofitProvider2));
    // The weather repository pairs its service with the shared cache wrapper; the Brivetro geo
    // repository below takes only its service.
    this.provideUnityWeatherInfoRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideUnityWeatherInfoRepositoryFactory.create(provideUnityWeatherInfoServiceProvider, provideCacheDaoWrapper$unity_data_releaseProvider));
    this.provideUnityBrivetroGeoServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideUnityBrivetroGeoServiceFactory.create(provideRetrofitProvider2));
    this.provideUnityBrivetroGeoRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideUnityBrivetroGeoRepositoryFactory.create(provideUnityBrivetroGeoServiceProvider));
    this.provideLikesDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideLikesDao$unity_data_releaseFactory.create(provideUnityDatabaseProvider));
    this.provideStatesDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideStatesDao$unity_data_releaseFactory.create(provideUnityDatabaseProvider));
    // The article activity repository combines the likes DAO, the states DAO and the database, so
    // both DAOs are assigned first.
    this.provideUserActivityDataWrapper$unity_data_releaseProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideUserActivityDataWrapper$unity_data_releaseFactory.create(provideLikesDao$unity_data_releaseProvider, provideStatesDao$unity_data_releaseProvider, provideUnityDatabaseProvider));
    this.provideAdsRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideAdsRepositoryFactory.create(provideAdsSizeServiceProvider));
    this.provideArticleRatingDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideArticleRatingDao$unity_data_releaseFactory.create(provideUnityDatabaseProvider));
    this.provideContentRatingServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideContentRatingServiceFactory.create(provideRetrofitProvider2));
    // The rating repository needs its DAO, the database, dispatchers, data config and the content
    // rating service created just before it.
    this.provideArticleRatingRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideArticleRatingRepositoryFactory.create(provideArticleRatingDao$unity_data_releaseProvider, provideUnityDatabaseProvider, provideAppExectorProvider, provideUnityDataConfigProvider, provideContentRatingServiceProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideSearchServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideSearchServiceFactory.create(provideRetrofitProvider2));
    this.searchTotalHitsProvider = DoubleCheck.provider(SearchTotalHits_Factory.create());
    // The search repository takes AppExecutors rather than the AppDispatchers most repositories
    // use, plus its service and a cached SearchTotalHits.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideSearchRepositoryFactory.create(appExecutorsProvider, provideSearchServiceProvider, searchTotalHitsProvider));
    this.provideApplicationStateManagerProvider = DoubleCheck.provider(UnityDomainModule_ProvideApplicationStateManagerFactory.create());
    this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(UnityFirebaseModule_ProvideFirebaseRemoteConfigFactory.create(provideApplicationProvider));
    this.provideDeviceConfiguration$unity_domain_releaseProvider = DoubleCheck.provider(UnityDomainModule_ProvideDeviceConfiguration$unity_domain_releaseFactory.create(provideApplicationProvider));
    // The domain config provider is assigned here, before the first binding that takes it, the
    // user agent utils.
    this.provideUnityDomainConfigProvider = BaseUnityModule_ProvideUnityDomainConfigFactory.create(baseUnityModuleParam, provideUnityTargetConfigProvider);
    this.provideUserAgentUtils$unity_domain_releaseProvider = DoubleCheck.provider(UnityDomainModule_ProvideUserAgentUtils$unity_domain_releaseFactory.create(provideApplicationProvider, provideDeviceConfiguration$unity_domain_releaseProvider, provideUnityDomainConfigProvider));
    // Preference utils and user info utils stay uncached. The tracking module passed into
    // initialize is used only for the tracking manager.
    this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(provideApplicationProvider, provideUnityDataConfigProvider);
    this.userInfoUtilsProvider = UserInfoUtils_Factory.create(unityPreferenceUtilsProvider, provideContext$unity_ui_base_releaseProvider);
    this.provideTrackingManagerProvider = DoubleCheck.provider(UnityTrackingModule_ProvideTrackingManagerFactory.create(unityTrackingModuleParam, userInfoUtilsProvider));
    // The Firebase config values provider needs remote config (line above) and the converter, data
    // config and preference utils assigned earlier.
    this.getUnityFBConfigProvider = DoubleCheck.provider(UnityFirebaseModule_GetUnityFBConfigProviderFactory.create(provideFirebaseRemoteConfigProvider, provideObjectToStringConverter$unity_data_releaseProvider, provideUnityDataConfigProvider, unityPreferenceUtilsProvider));
    // The tenant module passed into initialize supplies the session info here and the location
    // info further down.
    this.provideUnityUserSessionInfoProvider = DoubleCheck.provider(UnityTenantSpecificModule_ProvideUnityUserSessionInfoFactory.create(unityTenantSpecificModuleParam));
    this.stringProvider = DoubleCheck.provider(StringProvider_Factory.create(provideApplicationProvider));
    this.provideUnityFBConfigRepositoryProvider = DoubleCheck.provider(UnityDomainModule_ProvideUnityFBConfigRepositoryFactory.create(provideFirebaseRemoteConfigProvider));
    // The Firebase config manager combines the application state manager with the config
    // repository built from remote config.
    this.provideFirebaseConfigManagerProvider = DoubleCheck.provider(UnityDomainModule_ProvideFirebaseConfigManagerFactory.create(provideApplicationStateManagerProvider, provideUnityFBConfigRepositoryProvider));
    this.tTSUtilsProvider = TTSUtils_Factory.create(unityPreferenceUtilsProvider, provideUnityDomainConfigProvider, provideApplicationProvider);
    // The cached TTS manager takes the uncached TTS utils, so the utils object is fixed when the
    // manager is first built.
    this.tTSManagerProvider = DoubleCheck.provider(TTSManager_Factory.create(provideApplicationProvider, tTSUtilsProvider, provideUnityDomainConfigProvider));
    this.dBLiveDataUtilsProvider = DoubleCheck.provider(DBLiveDataUtils_Factory.create(provideCommunityRepositoryProvider, provideUserActivityDataWrapper$unity_data_releaseProvider, provideArticleRatingRepositoryProvider));
    this.provideAssetsManagerProvider = DoubleCheck.provider(UnityDataMiscModule_ProvideAssetsManagerFactory.create(provideContext$unity_ui_base_releaseProvider));
    // The URL parameter processor needs the Firebase config values provider, so it comes after
    // that assignment.
    this.provideUrlParamProcesssor$unity_domain_releaseProvider = DoubleCheck.provider(UnityDomainModule_ProvideUrlParamProcesssor$unity_domain_releaseFactory.create(getUnityFBConfigProvider, provideContext$unity_ui_base_releaseProvider));
    this.provideUnityLocationInfoProvider = DoubleCheck.provider(UnityTenantSpecificModule_ProvideUnityLocationInfoFactory.create(unityTenantSpecificModuleParam));
    // The first get() on the ads manager builds, in dependency order, the webkit proxy, plain and
    // web-cookie OkHttp clients, the RetrofitProvider and Retrofit, the ad config service,
    // repository and use case, plus remote config and the Firebase config values provider. Every
    // later get() reuses the same ads manager.
    this.provideAdsManagerProvider = DoubleCheck.provider(UnityAdsModule_ProvideAdsManagerFactory.create(provideApplicationProvider, provideApplicationStateManagerProvider, provideAppExectorProvider, provideUnityAdConfigUseCaseProvider, getUnityFBConfigProvider));
    this.providesUnityAgpServiceProvider = DoubleCheck.provider(UnityAdsModule_ProvidesUnityAgpServiceFactory.create(provideRetrofitProvider2, provideUnityDomainConfigProvider));
    // The APG repository takes the ads manager, so the ads manager must be assigned before it.
    this.providesUnityAgpRepositoryProvider = DoubleCheck.provider(UnityAdsModule_ProvidesUnityAgpRepositoryFactory.create(providesUnityAgpServiceProvider, provideUnityDomainConfigProvider, provideAdsManagerProvider));
    this.provideLocationProvider = DoubleCheck.provider(UnityAdsModule_ProvideLocationProviderFactory.create());
    // The APG geo data manager and the Brivetro geo manager below share the same cached location
    // wrapper.
    this.providesUnityApgGeoDataManagerProvider = DoubleCheck.provider(UnityAdsModule_ProvidesUnityApgGeoDataManagerFactory.create(providesUnityAgpRepositoryProvider, provideLocationProvider, provideApplicationStateManagerProvider, provideAppExectorProvider));
    this.provideUnityWeatherInfoManagerProvider = DoubleCheck.provider(UnityDomainModule_ProvideUnityWeatherInfoManagerFactory.create(provideApplicationStateManagerProvider, provideAppExectorProvider, provideUnityWeatherInfoRepositoryProvider, provideUnityLocationInfoProvider, provideUnityDomainConfigProvider));
    this.provideUnityBrivetroManagerProvider = DoubleCheck.provider(UnityDomainModule_ProvideUnityBrivetroManagerFactory.create(provideContext$unity_ui_base_releaseProvider, provideUnityDomainConfigProvider));
    this.provideUnityBrivetroGeoManagerProvider = DoubleCheck.provider(UnityDomainModule_ProvideUnityBrivetroGeoManagerFactory.create(provideAppExectorProvider, provideUnityBrivetroGeoRepositoryProvider, provideUnityBrivetroManagerProvider, provideUnityDomainConfigProvider, provideLocationProvider));
    // The DFP parameters builder draws on seven inputs: application, ads manager, session info,
    // location info, weather manager, Brivetro geo manager and domain config. All of them are
    // assigned above.
    this.provideDfpAdsCustomParametersBuilderProvider = DoubleCheck.provider(UnityAdsModule_ProvideDfpAdsCustomParametersBuilderFactory.create(provideApplicationProvider, provideAdsManagerProvider, provideUnityUserSessionInfoProvider, provideUnityLocationInfoProvider, provideUnityWeatherInfoManagerProvider, provideUnityBrivetroGeoManagerProvider, provideUnityDomainConfigProvider));
    // The preroll builder takes the ads manager and the DFP builder, so it receives the same DFP
    // builder instance as other callers.
    this.providePrerollAdsCustomParametersBuilderProvider = DoubleCheck.provider(UnityAdsModule_ProvidePrerollAdsCustomParametersBuilderFactory.create(provideAdsManagerProvider, provideDfpAdsCustomParametersBuilderProvider));
    this.providePublisherProvidedIdProvider = DoubleCheck.provider(UnityAdsModule_ProvidePublisherProvidedIdProviderFactory.create(provideUnityBrivetroManagerProvider));
    this.provideCommentsLikesDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideCommentsLikesDao$unity_data_releaseFactory.create(provideUnityDatabaseProvider));
    this.provideCommentsCommunityRepositoryProvider = DoubleCheck.provider(UnityRepositoryModule_ProvideCommentsCommunityRepositoryFactory.create(provideCommentsLikesDao$unity_data_releaseProvider, provideUnityDatabaseProvider, provideAppExectorProvider));
    this.provideBookmarkServiceProvider = DoubleCheck.provider(UnityServiceModule_ProvideBookmarkServiceFactory.create(provideRetrofitProvider2));
    this.provideBookmarkDao$unity_data_releaseProvider = DoubleCheck.provider(UnityDatabaseModule_ProvideBookmarkDao$unity_data_releaseFactory.create(provideBookmarkDatabaseProvider));
    // Last assignment. Nothing above takes the ad status controller, so its place in the order is
    // free.
    this.adStatusControllerProvider = DoubleCheck.provider(AdStatusController_Factory.create(unityPreferenceUtilsProvider));
  }

  /**
   * Sets the application's state manager, Firebase config manager and ads manager from cached
   * providers, so these are the same objects the accessors return. The initializers object is
   * built anew on each call, so injecting twice gives the application new initializer instances.
   */
  private UnityBaseApplication injectUnityBaseApplication(UnityBaseApplication instance) {
    UnityBaseApplication_MembersInjector.injectApplicationStateManager(instance, provideApplicationStateManagerProvider.get());
    UnityBaseApplication_MembersInjector.injectFirebaseConfigManager(instance, provideFirebaseConfigManagerProvider.get());
    UnityBaseApplication_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
    UnityBaseApplication_MembersInjector.injectUnityInitializers(instance, provideUnityInitializers());
    return instance;
  }

  /**
   * Builds the initializer set afresh each call. With both contributions present, the list has
   * size 2, so the final expression takes its third branch and returns an unmodifiable copy in a
   * HashSet.
   */
  private Set<UnityInitializer> setOfUnityInitializer() {
    List<UnityInitializer> list = new ArrayList<>(2);
    CookieInitializer cookieInitializer = cookieInitializer();
    // A null contribution throws NullPointerException with this message instead of putting null
    // into the set.
    Objects.requireNonNull(cookieInitializer, "Set contributions cannot be null");
    list.add(cookieInitializer);
    BaseUnityInitializer baseInitializer = baseUnityInitializer();
    Objects.requireNonNull(baseInitializer, "Set contributions cannot be null");
    list.add(baseInitializer);
    // The empty and singleton branches do not run here because the list always holds two items.
    // HashSet keeps no insertion order, so iteration is not guaranteed to yield the cookie
    // initializer first, and elements that are equal under equals() would collapse into one.
    return list.isEmpty() ? Collections.<UnityInitializer>emptySet()
        : list.size() == 1 ? Collections.<UnityInitializer>singleton(list.get(0))
        : Collections.<UnityInitializer>unmodifiableSet(new HashSet<>(list));
  }

  /**
   * Constructs a new UnityPreferenceUtils on every call, separate from any instance made by
   * unityPreferenceUtilsProvider. provideEndpointConfigUtils is its only caller.
   */
  private UnityPreferenceUtils unityPreferenceUtils() {
    return new UnityPreferenceUtils(BaseUnityModule_ProvideApplicationFactory.provideApplication(baseUnityModule), provideUnityDataConfig());
  }

  /**
   * Returns the cached AppDispatchers shared with the repositories and managers.
   */
  @Override
  public AppDispatchers getAppDispatchers() {
    return provideAppExectorProvider.get();
  }

  /**
   * Must run on a component obtained from Builder.build(); it fills the application's injected
   * members and returns nothing.
   */
  @Override
  public void inject(UnityBaseApplication unityBaseApplication) {
    injectUnityBaseApplication(unityBaseApplication);
  }

  /**
   * Returns the cached repository; the first call builds the ad config service and, if not yet
   * built, the shared Retrofit chain.
   */
  @Override
  public AdConfigRepository provideAdConfigRepository() {
    return provideAdConfigRepositoryProvider.get();
  }

  /**
   * Returns the cached repository built from the ad size service.
   */
  @Override
  public AdSizeRepository provideAdSizeRepository() {
    return provideAdsRepositoryProvider.get();
  }

  @Override
  public AdSizeService provideAdSizeService() {
    return provideAdsSizeServiceProvider.get();
  }

  @Override
  public AdStatusController provideAdStatusController() {
    return adStatusControllerProvider.get();
  }

  /**
   * Returns the same ads manager instance that is injected into the application.
   */
  @Override
  public UnityAdsManager provideAdsManager() {
    return provideAdsManagerProvider.get();
  }

  /**
   * Returns AppExecutors, which is a different binding from the AppDispatchers returned by
   * getAppDispatchers.
   */
  @Override
  public AppExecutors provideAppExecutors() {
    return appExecutorsProvider.get();
  }

  /**
   * Calls the base module for the UnityBaseApplication-typed binding on every call; nothing is
   * cached in this component for it.
   */
  @Override
  public UnityBaseApplication provideApplication() {
    return BaseUnityModule_ProvideUnityBaseApplicationFactory.provideUnityBaseApplication(baseUnityModule);
  }

  @Override
  public ApplicationStateManager provideApplicationStateManager() {
    return provideApplicationStateManagerProvider.get();
  }

  /**
   * Returns the cached binding that initialize builds from the likes DAO, states DAO and database.
   */
  @Override
  public ArticleActivityRepository provideArticleActivityRepository() {
    return provideUserActivityDataWrapper$unity_data_releaseProvider.get();
  }

  @Override
  public CommunityRepository provideArticleCommunityRepository() {
    return provideCommunityRepositoryProvider.get();
  }

  @Override
  public ArticleDetailDao provideArticleDetailDao() {
    return provideArticleDetailDao$unity_data_releaseProvider.get();
  }

  @Override
  public ContentRatingRepository provideArticleRatingRepository() {
    return provideArticleRatingRepositoryProvider.get();
  }

  /**
   * Creates a new repository on every call, but each one wraps the same cached UnityService.
   */
  @Override
  public ArticleSlideshowRepository provideArticleSlideshowRepository() {
    return new ArticleSlideshowRepository(  provideUnityServiceProvider.get());
  }

  @Override
  public AssetsDataManager provideAssetsDataManager() {
    return provideAssetsManagerProvider.get();
  }

  /**
   * Bookmark DAOs come from the separate bookmark database, not from UnityDatabase.
   */
  @Override
  public BookmarkDao provideBookmarkDao() {
    return provideBookmarkDao$unity_data_releaseProvider.get();
  }

  @Override
  public UnityBookmarkDatabase provideBookmarkDatabase() {
    return provideBookmarkDatabaseProvider.get();
  }

  @Override
  public BookmarkDetailsDao provideBookmarkDetailsDao() {
    return provideBookmarkDetailsDao$unity_data_releaseProvider.get();
  }

  @Override
  public BookmarkService provideBookmarkService() {
    return provideBookmarkServiceProvider.get();
  }

  @Override
  public CacheDaoWrapper provideCacheDaoWrapper() {
    return provideCacheDaoWrapper$unity_data_releaseProvider.get();
  }

  @Override
  public CommentsCommunityLocalRepository provideCommentsCommunityRepository() {
    return provideCommentsCommunityRepositoryProvider.get();
  }

  /**
   * Reads the context straight from the base module on each call.
   */
  @Override
  public Context provideContext() {
    return BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory.provideContext$unity_ui_base_release(baseUnityModule);
  }

  @Override
  public DBLiveDataUtils provideDBLiveDataUtils() {
    return dBLiveDataUtilsProvider.get();
  }

  @Override
  public DeviceConfiguration provideDeviceConfiguration() {
    return provideDeviceConfiguration$unity_domain_releaseProvider.get();
  }

  @Override
  public DfpAdsCustomParametersBuilder provideDfpAdsCustomParametersBuilder() {
    return provideDfpAdsCustomParametersBuilderProvider.get();
  }

  /**
   * Creates new EndpointConfigUtils on every call, with a new UnityPreferenceUtils and the shared
   * Firebase config values provider.
   */
  @Override
  public EndpointConfigUtils provideEndpointConfigUtils() {
    return new EndpointConfigUtils(unityPreferenceUtils(),   getUnityFBConfigProvider.get());
  }

  @Override
  public FirebaseConfigManager provideFirebaseConfigManager() {
    return provideFirebaseConfigManagerProvider.get();
  }

  @Override
  public FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return provideFirebaseRemoteConfigProvider.get();
  }

  /**
   * Returns the shared in-memory storage that UnityRepository also holds, so both see the same
   * stored article details.
   */
  @Override
  public InMemoryArticleDetailsStorage provideInMemoryArticleDetailsStorage() {
    return provideInMemoryArticleDetailsStorage$unity_data_releaseProvider.get();
  }

  @Override
  public ObjectToStringConverter provideObjectToStringConverter() {
    return provideObjectToStringConverter$unity_data_releaseProvider.get();
  }

  /**
   * Calls the module method on every call with the base module's context, the cached cookie jar
   * and a fresh data config. The result is a separate client from the web-cookie client that
   * Retrofit uses.
   */
  @Override
  public OkHttpClient provideOkHttpClient() {
    return UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory.provideOkHttpClient$unity_data_release(BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory.provideContext$unity_ui_base_release(baseUnityModule), provideCookieJarProvider.get(), provideUnityDataConfig());
  }

  @Override
  public PrerollAdsCustomParametersBuilder providePrerollAdsCustomParametersBuilder() {
    return providePrerollAdsCustomParametersBuilderProvider.get();
  }

  @Override
  public PublisherProvidedIdProvider providePublisherProvidedIdProvider() {
    return providePublisherProvidedIdProvider.get();
  }

  /**
   * Returns the shared Retrofit built on the web-cookie client.
   */
  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofitProvider2.get();
  }

  @Override
  public SearchRepository provideSearchRepository() {
    return provideSearchRepositoryProvider.get();
  }

  @Override
  public SearchTotalHits provideSearchTotalHits() {
    return searchTotalHitsProvider.get();
  }

  /**
   * Returns the same StringProvider that backs UnityStringSource and the base initializer.
   */
  @Override
  public StringProvider provideStringProvider() {
    return stringProvider.get();
  }

  /**
   * Returns the cached TTS manager, whose TTS utils were fixed at its first creation.
   */
  @Override
  public TTSManager provideTTSManager() {
    return tTSManagerProvider.get();
  }

  @Override
  public UnityAdConfigUseCase provideUnityAdConfigUseCase() {
    return provideUnityAdConfigUseCaseProvider.get();
  }

  @Override
  public UnityApgGeoDataManager provideUnityApgGeoDataManager() {
    return providesUnityApgGeoDataManagerProvider.get();
  }

  /**
   * Returns the Application-typed binding, which comes from a different module method than
   * provideApplication.
   */
  @Override
  public Application provideUnityBaseApplication() {
    return BaseUnityModule_ProvideApplicationFactory.provideApplication(baseUnityModule);
  }

  /**
   * Computes the data config on every call by first asking the base module for the target config
   * and passing it back in.
   */
  @Override
  public UnityDataConfig provideUnityDataConfig() {
    return BaseUnityModule_ProvideUnityDataConfigFactory.provideUnityDataConfig(baseUnityModule, BaseUnityModule_ProvideUnityTargetConfigFactory.provideUnityTargetConfig(baseUnityModule));
  }

  /**
   * Same pattern as the data config: target config from the module, then the domain config derived
   * from it.
   */
  @Override
  public UnityDomainConfig provideUnityDomainConfig() {
    return BaseUnityModule_ProvideUnityDomainConfigFactory.provideUnityDomainConfig(baseUnityModule, BaseUnityModule_ProvideUnityTargetConfigFactory.provideUnityTargetConfig(baseUnityModule));
  }

  @Override
  public UnityFBConfigValuesProvider provideUnityFBConfigValuesProvider() {
    return getUnityFBConfigProvider.get();
  }

  /**
   * Builds a new UnityInitializers from a new initializer set each call, via the base module.
   */
  @Override
  public UnityInitializers provideUnityInitializers() {
    return BaseUnityModule_ProvideUnityInitializersFactory.provideUnityInitializers(baseUnityModule, setOfUnityInitializer());
  }

  @Override
  public UnityLocationInfo provideUnityLocationInfo() {
    return provideUnityLocationInfoProvider.get();
  }

  /**
   * Returns the cached location wrapper shared by the APG and Brivetro geo managers.
   */
  @Override
  public UnityLocationWrapper provideUnityLocationProvider() {
    return provideLocationProvider.get();
  }

  /**
   * The first call builds UnityRepository and every binding in its ten-part dependency list.
   */
  @Override
  public UnityRepository provideUnityRepository() {
    return provideUnityRepository$unity_data_releaseProvider.get();
  }

  /**
   * Creates a new UnityStringSource on every call around the shared StringProvider.
   */
  @Override
  public UnityStringSource provideUnityString() {
    return new UnityStringSource(  stringProvider.get());
  }

  @Override
  public UnityBrivetroGeoManager provideUnityBrivetroGeoManager() {
    return provideUnityBrivetroGeoManagerProvider.get();
  }

  @Override
  public UnityBrivetroGeoRepository provideUnityBrivetroGeoRepository() {
    return provideUnityBrivetroGeoRepositoryProvider.get();
  }

  @Override
  public UnityBrivetroManager provideUnityBrivetroManager() {
    return provideUnityBrivetroManagerProvider.get();
  }

  /**
   * Goes straight to the base module on every call.
   */
  @Override
  public UnityTargetConfig provideUnityTargetConfigProvider() {
    return BaseUnityModule_ProvideUnityTargetConfigFactory.provideUnityTargetConfig(baseUnityModule);
  }

  /**
   * The first call builds user info utils and a preference utils instance for the tracking
   * manager.
   */
  @Override
  public UnityTrackingManager provideUnityTrackingManager() {
    return provideTrackingManagerProvider.get();
  }

  @Override
  public UnityUserSessionInfo provideUnityUserSessionInfo() {
    return provideUnityUserSessionInfoProvider.get();
  }

  @Override
  public UnityWeatherInfoManager provideUnityWeatherInfoManager() {
    return provideUnityWeatherInfoManagerProvider.get();
  }

  @Override
  public UnityWeatherInfoRepository provideUnityWeatherInfoRepository() {
    return provideUnityWeatherInfoRepositoryProvider.get();
  }

  @Override
  public UrlParamsProcessor provideUrlParamsProcessor() {
    return provideUrlParamProcesssor$unity_domain_releaseProvider.get();
  }

  @Override
  public UserAgentUtils provideUserAgentUtils() {
    return provideUserAgentUtils$unity_domain_releaseProvider.get();
  }

  /**
   * Creates new WebViewUtils on every call from a fresh domain config, the base module's context
   * and the cached session info.
   */
  @Override
  public WebViewUtils provideWebViewUtils() {
    return new WebViewUtils(provideUnityDomainConfig(), BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory.provideContext$unity_ui_base_release(baseUnityModule),   provideUnityUserSessionInfoProvider.get());
  }

  /**
   * Returns the same client Retrofit was built with.
   */
  @Override
  public OkHttpClient provideWebkitCookieOkHttpClient() {
    return provideWebCookiesOkHttpClientProvider.get();
  }

  /**
   * Returns the cached proxy that the web-cookie client was built from.
   */
  @Override
  public WebkitCookieManagerProxy provideWebkitCookieProxy() {
    return provideWebkitCookieManagerProxyProvider.get();
  }

  /**
   * Stores the base module before initialize because the accessors read that field later. The
   * tracking and tenant modules are only handed to initialize.
   */
  private DaggerUnityBaseAppComponent(BaseUnityModule baseUnityModuleParam,
      UnityTrackingModule unityTrackingModuleParam, UnityTenantSpecificModule unityTenantSpecificModuleParam) {
    this.baseUnityModule = baseUnityModuleParam;

    initialize(baseUnityModuleParam, unityTrackingModuleParam, unityTenantSpecificModuleParam);
  }

  /**
   * Collects modules before build(); only the base, tenant and tracking modules are kept.
   */
  public static final class Builder {
    private BaseUnityModule baseUnityModule;

    private UnityTenantSpecificModule unityTenantSpecificModule;

    private UnityTrackingModule unityTrackingModule;

    private Builder() {
    }

    /**
     * Rejects null right away with NullPointerException instead of at build().
     */
    public Builder baseUnityModule(BaseUnityModule baseUnityModule) {
      this.baseUnityModule = Preconditions.checkNotNull(baseUnityModule);
      return this;
    }

    /**
     * Throws IllegalStateException when no BaseUnityModule was set. The tracking and tenant
     * modules fall back to new instances when absent.
     */
    public UnityBaseAppComponent build() {
      Preconditions.checkBuilderRequirement(baseUnityModule, BaseUnityModule.class);
      if (unityTrackingModule == null) {
        this.unityTrackingModule = new UnityTrackingModule();
      }
      if (unityTenantSpecificModule == null) {
        this.unityTenantSpecificModule = new UnityTenantSpecificModule();
      }
      return new DaggerUnityBaseAppComponent(baseUnityModule, unityTrackingModule, unityTenantSpecificModule);
    }

    /**
     * Only checks the argument for null; nothing is stored, so build() does not see the module.
     */
    @Deprecated
    public Builder cookiesModule(CookiesModule cookiesModule) {
      Preconditions.checkNotNull(cookiesModule);
      return this;
    }

    /**
     * Same as the other deprecated setters: the argument is null-checked and then dropped.
     */
    @Deprecated
    public Builder unityAdsModule(UnityAdsModule unityAdsModule) {
      Preconditions.checkNotNull(unityAdsModule);
      return this;
    }

    @Deprecated
    public Builder unityBaseUtilsModule(UnityBaseUtilsModule unityBaseUtilsModule) {
      Preconditions.checkNotNull(unityBaseUtilsModule);
      return this;
    }

    @Deprecated
    public Builder unityDataMiscModule(UnityDataMiscModule unityDataMiscModule) {
      Preconditions.checkNotNull(unityDataMiscModule);
      return this;
    }

    @Deprecated
    public Builder unityDatabaseModule(UnityDatabaseModule unityDatabaseModule) {
      Preconditions.checkNotNull(unityDatabaseModule);
      return this;
    }

    @Deprecated
    public Builder unityDomainModule(UnityDomainModule unityDomainModule) {
      Preconditions.checkNotNull(unityDomainModule);
      return this;
    }

    @Deprecated
    public Builder unityFirebaseModule(UnityFirebaseModule unityFirebaseModule) {
      Preconditions.checkNotNull(unityFirebaseModule);
      return this;
    }

    @Deprecated
    public Builder unityRepositoryModule(UnityRepositoryModule unityRepositoryModule) {
      Preconditions.checkNotNull(unityRepositoryModule);
      return this;
    }

    @Deprecated
    public Builder unityServiceModule(UnityServiceModule unityServiceModule) {
      Preconditions.checkNotNull(unityServiceModule);
      return this;
    }

    /**
     * Replaces the default tenant module that build() would create; this module supplies session
     * and location info.
     */
    public Builder unityTenantSpecificModule(UnityTenantSpecificModule unityTenantSpecificModule) {
      this.unityTenantSpecificModule = Preconditions.checkNotNull(unityTenantSpecificModule);
      return this;
    }

    /**
     * Replaces the default tracking module that build() would create; only the tracking manager
     * binding uses it.
     */
    public Builder unityTrackingModule(UnityTrackingModule unityTrackingModule) {
      this.unityTrackingModule = Preconditions.checkNotNull(unityTrackingModule);
      return this;
    }
  }
}
