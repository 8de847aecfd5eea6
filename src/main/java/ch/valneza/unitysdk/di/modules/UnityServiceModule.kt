/*
 * Creates the Retrofit stack and the SDK's HTTP service interfaces. RetrofitProvider is built from
 * UnityDataConfig and turns a caller-supplied OkHttpClient into a Retrofit instance. That instance
 * then generates each service interface through retrofit.create. AdSizeService is the exception
 * and comes from its own create function.
 */
package ch.valneza.unitysdk.di.modules

import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.remote.AdConfigService
import ch.valneza.unitysdk.data.remote.AdSizeService
import ch.valneza.unitysdk.data.remote.BookmarkService
import ch.valneza.unitysdk.data.remote.ContentRatingService
import ch.valneza.unitysdk.data.remote.RetrofitProvider
import ch.valneza.unitysdk.data.remote.SearchService
import ch.valneza.unitysdk.data.remote.UnityService
import ch.valneza.unitysdk.data.remote.UnityBrivetroGeoService
import ch.valneza.unitysdk.data.remote.UnityWeatherInfoService

import okhttp3.OkHttpClient

import retrofit2.Retrofit

internal object UnityServiceModule {

    fun provideRetrofitProvider(dataConfig: UnityDataConfig) =
        RetrofitProvider(dataConfig)

    /**
     * Needs the RetrofitProvider from provideRetrofitProvider; the OkHttpClient is not created
     * here and must come from the caller.
     */
    fun provideRetrofit(
        retrofitProvider: RetrofitProvider,
        okHttpClient: OkHttpClient
    ) = retrofitProvider.provideRetrofit(okHttpClient)

    /**
     * Each retrofit.create call returns a new implementation of the interface, so calling a
     * provider twice yields two service objects.
     */
    fun provideAdConfigService(retrofit: Retrofit): AdConfigService {
        return retrofit.create(AdConfigService::class.java)
    }

    fun provideUnityService(retrofit: Retrofit): UnityService {
        return retrofit.create(UnityService::class.java)
    }

    fun provideUnityBrivetroGeoService(retrofit: Retrofit): UnityBrivetroGeoService =
        retrofit.create(UnityBrivetroGeoService::class.java)

    fun provideUnityWeatherInfoService(retrofit: Retrofit): UnityWeatherInfoService =
        retrofit.create(UnityWeatherInfoService::class.java)

    /**
     * Built without the Retrofit instance or OkHttpClient passed to the other functions here.
     */
    fun provideAdsSizeService(): AdSizeService =
        AdSizeService.create()

    fun provideContentRatingService(retrofit: Retrofit): ContentRatingService {
        return retrofit.create(ContentRatingService::class.java)
    }

    fun provideBookmarkService(retrofit: Retrofit): BookmarkService {
        return retrofit.create(BookmarkService::class.java)
    }

    fun provideSearchService(retrofit: Retrofit): SearchService =
        retrofit.create(SearchService::class.java)
}
