/*
 * Builds the Retrofit instance used for story requests, aimed at the configured default endpoint
 * and parsing JSON with a lenient Gson that handles Caption through its own deserializer.
 */
package ch.valneza.unitystory.data.remote

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.sdk.model.data.Caption
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.repository.json.CaptionDeserializer

import com.google.gson.GsonBuilder

import java.util.concurrent.Executors

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@AppScope
class UnityStoryRetrofitProvider(
    val unityDataConfig: UnityDataConfig
) {

    /**
     * Holds the instance built by the latest provideRetrofit call.
     */
    private var retrofit: Retrofit? = null

    fun provideRetrofit(client: OkHttpClient): Retrofit {
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(Caption::class.java, CaptionDeserializer())
            .create()

        val newRetrofit = Retrofit.Builder()
            .baseUrl(unityDataConfig.defaultApiEndpoints.default)
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        retrofit = newRetrofit
        return newRetrofit
    }
}
