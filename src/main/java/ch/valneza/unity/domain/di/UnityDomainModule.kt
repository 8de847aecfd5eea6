/*
 * Provides the shared domain services: app state, weather and Brivetro managers, Firebase config,
 * URL parameter processing and user agent support. Each function builds a fresh instance from its
 * arguments. ApplicationStateManager takes no dependencies and is passed into the weather and
 * Firebase managers here and into managers in UnityAdsModule, so it is provided before them.
 */
package ch.valneza.unity.domain.di

import android.app.Application
import android.content.Context

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object UnityDomainModule {

    /**
     * The JvmName fixes the JVM-level name of this internal function, so Java callers reach it
     * under exactly that name.
     */
    @JvmName("provideUrlParamProcesssor\$unity_domain_release")
    internal fun provideUrlParamProcesssor(
        fbValuesProvider: UnityFBConfigValuesProvider,
        context: Context
    ) =
        UrlParamsProcessor(fbValuesProvider, context)

    /**
     * Every call creates a separate instance, so consumers share state only if they are given the
     * same one.
     */
    fun provideApplicationStateManager() = ApplicationStateManager()

    /**
     * Reads location through UnityLocationInfo, which UnityTenantSpecificModule supplies.
     */
    fun provideUnityWeatherInfoManager(
        applicationStateManager: ApplicationStateManager,
        appDispatchers: AppDispatchers,
        repository: UnityWeatherInfoRepository,
        locationProvider: UnityLocationInfo,
        unityDomainConfig: UnityDomainConfig
    ) = UnityWeatherInfoManager(
        applicationStateManager,
        appDispatchers,
        repository,
        locationProvider,
        unityDomainConfig
    )

    /**
     * Built from context and config alone, so it can be provided ahead of the Brivetro geo manager
     * and the publisher ID provider that need it.
     */
    fun provideUnityBrivetroManager(context: Context, unityDomainConfig: UnityDomainConfig) =
        UnityBrivetroManager(context, unityDomainConfig)

    /**
     * Needs the Brivetro manager, so that one must be provided first; it reads location through the
     * wrapper, not UnityLocationInfo.
     */
    fun provideUnityBrivetroGeoManager(
        appDispatchers: AppDispatchers,
        repository: UnityBrivetroGeoRepository,
        unityTdaManager: UnityBrivetroManager,
        unityDomainConfig: UnityDomainConfig,
        unityLocationWrapper: UnityLocationWrapper
    ) =
        UnityBrivetroGeoManager(
            appDispatchers,
            repository,
            unityTdaManager,
            unityDomainConfig,
            unityLocationWrapper
        )


    /**
     * Needs DeviceConfiguration, so provideDeviceConfiguration has to run first.
     */
    @JvmName("provideUserAgentUtils\$unity_domain_release")
    internal fun provideUserAgentUtils(
        application: Application,
        deviceConfiguration: DeviceConfiguration,
        unityDomainConfig: UnityDomainConfig
    ) =
        UserAgentUtils(application, deviceConfiguration, unityDomainConfig)

    @JvmName("provideDeviceConfiguration\$unity_domain_release")
    internal fun provideDeviceConfiguration(application: Application) = DeviceConfiguration(application)

    /**
     * Wraps the FirebaseRemoteConfig passed in; the result is what provideFirebaseConfigManager
     * consumes.
     */
    fun provideUnityFBConfigRepository(remoteConfig: FirebaseRemoteConfig) = UnityFBConfigRepository(remoteConfig)

    /**
     * The parameters arrive in the opposite order to the constructor's, which takes the repository
     * first.
     */
    fun provideFirebaseConfigManager(
        applicationStateManager: ApplicationStateManager,
        fbConfigRepository: UnityFBConfigRepository
    ) = FirebaseConfigManager(
        fbConfigRepository,
        applicationStateManager
    )
}
