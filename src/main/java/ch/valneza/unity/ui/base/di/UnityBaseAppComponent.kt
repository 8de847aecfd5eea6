/*
 * Declares the app-scoped Dagger root component of the base UI layer, assembled from
 * BaseUnityModule, UnityBaseUtilsModule and UnityInitializersModule. BaseUnityModule takes the
 * application and target config in its constructor, so a module instance has to be handed to the
 * generated builder before the component can be created. Each provision method then hands out the
 * binding Dagger resolves for its return type. Code holding the component can thus fetch
 * repositories, DAOs, managers and network clients without injection of its own, while inject
 * fills the application's injectable members.
 */
package ch.valneza.unity.ui.base.di

import android.app.Application
import android.content.Context

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.misc.string.UnityStringSource
import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder
import ch.valneza.unity.domain.usecases.ads.PrerollAdsCustomParametersBuilder
import ch.valneza.unity.domain.usecases.ads.PublisherProvidedIdProvider
import ch.valneza.unity.domain.usecases.ads.UnityAdConfigUseCase
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.app.WebViewUtils
import ch.valneza.unity.domain.usecases.app.tts.TTSManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.initializers.UnityInitializers
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unity.di.AppScope
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.remote.AdSizeService
import ch.valneza.unitysdk.data.remote.BookmarkService
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.AdConfigRepository
import ch.valneza.unitysdk.data.repository.AdSizeRepository
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository
import ch.valneza.unitysdk.data.repository.CommentsCommunityLocalRepository
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository
import ch.valneza.unitysdk.data.repository.search.SearchRepository
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils
import ch.valneza.unitysdk.misc.executors.AppExecutors

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Component

import kotlinx.coroutines.ExperimentalCoroutinesApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * AppScope ties scoped bindings to this component: the first request builds the object, and later
 * requests through any provision method return that same instance for the component's lifetime.
 */
@AppScope
@Component(
    modules = [
        BaseUnityModule::class,
        UnityBaseUtilsModule::class,
        UnityInitializersModule::class
    ]
)

interface UnityBaseAppComponent {

    /**
     * Resolved from BaseUnityModule.provideUnityBaseApplication, so it returns the very
     * application object the module was constructed with; provideContext and
     * provideUnityBaseApplication below hand back that same object typed as Context and
     * Application.
     */
    fun provideApplication(): UnityBaseApplication

    /**
     * Kotlin's opt-in marker carries over to callers: code calling this method must itself opt in
     * to the experimental coroutines API or carry the same annotation.
     */
    @ExperimentalCoroutinesApi
    fun provideCacheDaoWrapper(): CacheDaoWrapper

    fun provideSearchRepository(): SearchRepository

    /**
     * This and the domain config below are read by BaseUnityModule from fields of the target
     * config, so they differ only when a different UnityTargetConfig is supplied to the module.
     */
    fun provideUnityDataConfig(): UnityDataConfig
    fun provideUnityDomainConfig(): UnityDomainConfig
    fun provideUnityAdConfigUseCase(): UnityAdConfigUseCase

    fun provideFirebaseConfigManager(): FirebaseConfigManager

    fun provideAdsManager(): UnityAdsManager

    fun provideUnityBrivetroManager(): UnityBrivetroManager

    fun provideBookmarkDatabase(): UnityBookmarkDatabase

    /**
     * Declared as a property rather than a method; Dagger treats its getter as an ordinary
     * provision method.
     */
    val appDispatchers: AppDispatchers

    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig

    fun provideRetrofit(): Retrofit
    fun provideOkHttpClient(): OkHttpClient
    fun provideWebkitCookieOkHttpClient(): OkHttpClient

    fun provideWebkitCookieProxy(): WebkitCookieManagerProxy

    fun provideAppExecutors(): AppExecutors

    fun provideArticleDetailDao(): ArticleDetailDao
    fun provideUnityRepository(): UnityRepository
    fun provideAdSizeRepository(): AdSizeRepository
    fun provideArticleCommunityRepository(): CommunityRepository
    fun provideArticleActivityRepository(): ArticleActivityRepository
    fun provideArticleRatingRepository(): ContentRatingRepository
    fun provideArticleSlideshowRepository(): ArticleSlideshowRepository

    fun provideStringProvider(): StringProvider
    fun provideApplicationStateManager(): ApplicationStateManager
    fun provideUrlParamsProcessor(): UrlParamsProcessor

    fun provideDfpAdsCustomParametersBuilder(): DfpAdsCustomParametersBuilder
    fun providePrerollAdsCustomParametersBuilder(): PrerollAdsCustomParametersBuilder

    fun provideUnityApgGeoDataManager(): UnityApgGeoDataManager

    fun provideUserAgentUtils(): UserAgentUtils

    fun provideObjectToStringConverter(): ObjectToStringConverter

    fun provideContext(): Context

    fun provideDeviceConfiguration(): DeviceConfiguration

    fun provideWebViewUtils(): WebViewUtils

    fun providePublisherProvidedIdProvider(): PublisherProvidedIdProvider

    fun provideBookmarkService(): BookmarkService

    fun provideBookmarkDao(): BookmarkDao

    fun provideBookmarkDetailsDao(): BookmarkDetailsDao

    fun provideDBLiveDataUtils(): DBLiveDataUtils
    fun provideAdSizeService(): AdSizeService
    fun provideAssetsDataManager(): AssetsDataManager

    fun inject(application: UnityBaseApplication)
    fun provideCommentsCommunityRepository(): CommentsCommunityLocalRepository
    fun provideTTSManager(): TTSManager
    fun provideAdConfigRepository(): AdConfigRepository
    fun provideInMemoryArticleDetailsStorage(): InMemoryArticleDetailsStorage
    fun provideUnityBrivetroGeoManager(): UnityBrivetroGeoManager

    fun provideUnityBrivetroGeoRepository(): UnityBrivetroGeoRepository

    /**
     * Returns the exact UnityTargetConfig passed to the BaseUnityModule constructor, the same
     * object the config provision methods above read from.
     */
    fun provideUnityTargetConfigProvider(): UnityTargetConfig
    fun provideUnityWeatherInfoRepository(): UnityWeatherInfoRepository

    fun provideUnityWeatherInfoManager(): UnityWeatherInfoManager

    fun provideUnityLocationProvider(): UnityLocationWrapper

    fun provideUnityLocationInfo(): UnityLocationInfo

    fun provideUnityUserSessionInfo(): UnityUserSessionInfo

    fun provideUnityString(): UnityStringSource
    fun provideUnityFBConfigValuesProvider(): UnityFBConfigValuesProvider

    fun provideSearchTotalHits(): SearchTotalHits

    fun provideEndpointConfigUtils(): EndpointConfigUtils

    /**
     * Built by BaseUnityModule from the Set<UnityInitializer> multibinding. Among this component's
     * modules only UnityInitializersModule contributes to that set, so the wrapper receives two
     * entries, BaseUnityInitializer and CookieInitializer.
     */
    fun provideUnityInitializers(): UnityInitializers

    /**
     * Returns the application through its Application type, taken from
     * BaseUnityModule.provideApplication.
     */
    fun provideUnityBaseApplication(): Application
    fun provideUnityTrackingManager(): UnityTrackingManager
    fun provideAdStatusController(): AdStatusController

    /**
     * An empty companion object lets extension functions be declared on
     * UnityBaseAppComponent.Companion and called through the interface name.
     */
    companion object
}
