/*
 * Retrofit service that downloads ad size data from a URL supplied on each call. The body comes
 * back as a raw string, unparsed, because only a scalars converter is registered.
 */
package ch.valneza.unitysdk.data.remote

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface AdSizeService {
    @Headers("Accept: application/json")
    @GET
    fun loadAdSizes(@Url adSizesUrl:String): Call<String>

    companion object {
        private const val ENDPOINT = "https://s3-eu-west-1.amazonaws.com/"

        fun create(): AdSizeService {
            // The double-bang throws if the constant does not parse as an HTTP URL.
            val httpUrl = ENDPOINT.toHttpUrlOrNull()!!
            return create(httpUrl)
        }



        fun create(httpUrl: HttpUrl): AdSizeService {

            // Each call builds a new client and a new Retrofit instance.
            val client = OkHttpClient.Builder().build()
            return Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()

                .create(AdSizeService::class.java)
        }
    }
}
