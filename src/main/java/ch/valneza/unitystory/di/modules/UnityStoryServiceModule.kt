/*
 * Builds the Retrofit-backed UnityStoryService from the injected OkHttpClient and the data config,
 * once per AppScope component, so every consumer shares one service instance.
 */
package ch.valneza.unitystory.di.modules

import ch.valneza.unity.di.AppScope
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitystory.data.remote.UnityStoryRetrofitProvider
import ch.valneza.unitystory.data.remote.UnityStoryService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
object UnityStoryServiceModule {

    /**
     * Declared inside an object, so Dagger calls this provider without needing a module instance;
     * create() returns an implementation of the service interface.
     */
    @AppScope
    @Provides
    fun provideUnityStoryService(
        okHttpClient: OkHttpClient,
        unityDataConfig: UnityDataConfig
    ): UnityStoryService = UnityStoryRetrofitProvider(unityDataConfig).
        provideRetrofit(okHttpClient).create(UnityStoryService::class.java)

}
