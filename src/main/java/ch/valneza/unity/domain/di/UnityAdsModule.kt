/*
 * Builds the ad-related objects of the domain layer, each provider constructing one new instance
 * from the arguments it receives, with no caching or state kept in the object. The providers form
 * a chain: the ad config use case feeds UnityAdsManager, which in turn feeds the DFP and preroll
 * parameter builders and the APG geo repository. The APG path runs service, then repository, then
 * UnityApgGeoDataManager, so each result has to be passed to the next provider.
 */
package ch.valneza.unity.domain.di

import android.app.Application

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder
import ch.valneza.unity.domain.usecases.ads.PrerollAdsCustomParametersBuilder
import ch.valneza.unity.domain.usecases.ads.PublisherProvidedIdProvider
import ch.valneza.unity.domain.usecases.ads.UnityAdConfigUseCase
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataManager
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataRepository
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataService
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.AdConfigRepository

import retrofit2.Retrofit

object UnityAdsModule {

    fun provideUnityAdConfigUseCase(repository: AdConfigRepository) =
        UnityAdConfigUseCase(repository)

    /**
     * Needs the use case from provideUnityAdConfigUseCase, so that provider runs first; the DFP,
     * preroll and APG repository providers all take the manager built here.
     */
    fun provideAdsManager(
        application: Application,
        applicationStateManager: ApplicationStateManager,
        appDispatchers: AppDispatchers,
        adConfigUseCase: UnityAdConfigUseCase,
        unityFBConfigValuesProvider: UnityFBConfigValuesProvider
    ) =
        UnityAdsManager(
            application,
            applicationStateManager,
            appDispatchers,
            adConfigUseCase,
            unityFBConfigValuesProvider
        )

    /**
     * Session and location info are provided by UnityTenantSpecificModule, and the weather and
     * Brivetro geo managers by UnityDomainModule, so those must exist before this builder.
     */
    fun provideDfpAdsCustomParametersBuilder(
        application: Application,
        adsManager: UnityAdsManager,
        userSessionInfo: UnityUserSessionInfo,
        unityLocationInfo: UnityLocationInfo,
        unityWeatherInfoManager: UnityWeatherInfoManager,
        unityBrivetroGeoManager: UnityBrivetroGeoManager,
        unityDomainConfig: UnityDomainConfig
    ) = DfpAdsCustomParametersBuilder(
        application,
        adsManager,
        userSessionInfo,
        unityLocationInfo,
        unityWeatherInfoManager,
        unityBrivetroGeoManager,
        unityDomainConfig
    )

    /**
     * Wraps an existing DFP builder rather than making its own, so the DFP builder must be
     * provided first.
     */
    fun providePrerollAdsCustomParametersBuilder(
        adsManager: UnityAdsManager,
        dfpParameters: DfpAdsCustomParametersBuilder
    ) = PrerollAdsCustomParametersBuilder(adsManager, dfpParameters)

    /**
     * Returns a new wrapper on every call; both the Brivetro geo and APG geo managers take this
     * type, so whether they share one instance depends on what the caller passes.
     */
    fun provideLocationProvider() = UnityLocationWrapper()

    fun providePublisherProvidedIdProvider(tdaManager: UnityBrivetroManager) =
        PublisherProvidedIdProvider(tdaManager)

    // Retrofit service pointed at the configured APG geo endpoint
    fun providesUnityAgpService(
        retrofit: Retrofit,
        unityDomainConfig: UnityDomainConfig
    ): UnityApgGeoDataService {
        // newBuilder copies the shared Retrofit setup and replaces only the base URL, leaving the
        // passed instance unchanged; Retrofit rejects an endpoint that is not a valid URL or whose
        // path lacks a trailing slash.
        return retrofit.newBuilder()
            .baseUrl(unityDomainConfig.apgGeoConfig.apgGeoEndpoint)
            .build()
            .create(UnityApgGeoDataService::class.java)
    }

    /**
     * Takes the service from providesUnityAgpService and the ads manager, so both come before it.
     */
    fun providesUnityAgpRepository(
        unityApgGeoDataService: UnityApgGeoDataService,
        unityDomainConfig: UnityDomainConfig,
        unityAdsManager: UnityAdsManager
    ) =
        UnityApgGeoDataRepository(
            unityApgGeoDataService,
            unityDomainConfig,
            unityAdsManager
        )

    fun providesUnityApgGeoDataManager(
        unityApgGeoDataRepository: UnityApgGeoDataRepository,
        unityLocationWrapper: UnityLocationWrapper,
        applicationStateManager: ApplicationStateManager,
        appDispatchers: AppDispatchers
    ) =
        UnityApgGeoDataManager(
            unityApgGeoDataRepository,
            unityLocationWrapper,
            applicationStateManager,
            appDispatchers
        )
}
