/*
 * Builds shared objects for the data layer: dispatchers, an assets manager, a Gson instance and an
 * HTTP stack. The OkHttpClient takes its CookieJar from provideCookieJar, and the converter takes
 * its Gson from provideGson, so those providers run first. Every request then passes through
 * UserAgentInterceptor, which adds fixed and config-driven headers. Responses are cached on disk,
 * and failures inside the chain surface as IOException.
 */
package ch.valneza.unitysdk.di.modules

import android.content.Context

import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.utils.LinkedHashMapDeserializer
import ch.valneza.unitysdk.misc.network.OkHttpUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.GeneralSecurityException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Misc object instantiations
 */

object UnityDataMiscModule {

    fun provideAppExector(): AppDispatchers = AppDispatchers();

    fun provideAssetsManager(context: Context): AssetsDataManager = AssetsDataManager(context)

    /**
     * Each call creates a new CookieManager with its default in-memory store, so cookies are
     * shared only between clients given the same jar instance.
     */
    fun provideCookieJar(): CookieJar = JavaNetCookieJar(CookieManager().apply {
        this.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    })

    /**
     * Lenient parsing accepts JSON that strict parsing rejects. The two adapters match only the
     * exact types LinkedHashMap<String, RootURLs> and LinkedHashMap<String, ApiEndpoints>; other
     * maps use Gson's default handling.
     */
    @JvmName("provideGson\$unity_data_release")
    internal fun provideGson(): Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(
            object : TypeToken<LinkedHashMap<String, RootURLs>>() {}.type,
            LinkedHashMapDeserializer<RootURLs>()
        )
        .registerTypeAdapter(
            object : TypeToken<LinkedHashMap<String, ApiEndpoints>>() {}.type,
            LinkedHashMapDeserializer<ApiEndpoints>()
        )
        .create()

    @JvmName("provideObjectToStringConverter\$unity_data_release")
    internal fun provideObjectToStringConverter(gson: Gson): ObjectToStringConverter = ObjectToStringConverter(gson)

    @JvmName("provideOkHttpClient\$unity_data_release")
    internal fun provideOkHttpClient(
        context: Context,
        cookieJar: CookieJar, unityDataConfig: UnityDataConfig
    ): OkHttpClient {

        // As an application interceptor, it adds its headers once per call, before the cache and
        // network layers see the request.
        val builder = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(UserAgentInterceptor(unityDataConfig))

        //Set the cache size 20 MB
        val cacheSize = (20 * 1024 * 1024).toLong() //20MiB
        // The disk cache lives under the app cache directory and is capped at 20 * 1024 * 1024 =
        // 20,971,520 bytes. OkHttp evicts old entries beyond that size.
        val httpCacheDir = File(context.cacheDir, "HttpResponseCache")
        val cache = Cache(httpCacheDir, cacheSize)
        builder.cache(cache)

        // TIMEOUT is in milliseconds, so both connecting and each read fail after 20 seconds.
        builder.connectTimeout(TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
        builder.readTimeout(TIMEOUT.toLong(), TimeUnit.MILLISECONDS)

        // A GeneralSecurityException from the TLS setup is only printed, and the client is still
        // built from the builder as it stands.
        try {
            OkHttpUtils.enableTls12IfNeeded(builder)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        }

        return builder.build()
    }

    private const val TIMEOUT = 20000

    private class UserAgentInterceptor(private val unityDataConfig: UnityDataConfig) : okhttp3.Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // addHeader appends rather than replaces, so headers already on the request with the
            // same names stay alongside these.
            val requestWithUserAgent = originalRequest.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Cache-Control", "max-age=0")
                .apply {
                    // The User-Agent header is added only when both the config's userAgent and its
                    // returned string are non-null.
                    unityDataConfig.userAgent?.getUserAgent()?.let {
                        addHeader("User-Agent", it)
                    }
                }
                .apply {
                    // platformHeader supplies the header name, and the value is always "android";
                    // nothing is added when it is null.
                    unityDataConfig.platformHeader?.let {
                        addHeader(
                            it,
                            "android"
                        )
                    }
                }
                .build()
            // Rethrow runtime failures as IOException so OkHttp reports them to the caller
            try {
                return chain.proceed(requestWithUserAgent)
            } catch (e: RuntimeException) {
                throw IOException("cached: $e for request=$requestWithUserAgent")
            }
        }
    }

}
