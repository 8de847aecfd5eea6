/*
 * Builds one Retrofit instance with Gson and a LiveData call adapter, based on the configured
 * default endpoint, and caches it.
 */
package ch.valneza.unitysdk.data.remote

import ch.valneza.unity.sdk.model.data.Caption
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.remote.utils.LiveDataCallAdapterFactory
import ch.valneza.unitysdk.data.repository.json.CaptionDeserializer
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(val unityDataConfig: UnityDataConfig) {
    private var retrofit: Retrofit? = null
    fun provideRetrofit(client: OkHttpClient):Retrofit{
        // Once built, the instance is returned as is, so a different client passed on a later call
        // has no effect.
        if(retrofit != null){
            return retrofit!!
        }
        // Captions go through the custom deserializer, and lenient parsing accepts slightly
        // malformed JSON.
        val gson = GsonBuilder()
            .registerTypeAdapter(Caption::class.java, CaptionDeserializer())
            .setLenient()
            .create()
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(unityDataConfig.defaultApiEndpoints.default)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()

        return retrofit!!
    }
}
