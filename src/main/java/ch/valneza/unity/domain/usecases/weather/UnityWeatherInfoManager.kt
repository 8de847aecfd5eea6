/*
 * Keeps a map of weather meta info refreshed from a remote endpoint. The init block registers an
 * app-state listener so each resume launches updateWeatherMetaInfo on the IO dispatcher. That
 * method builds a URL from the configured endpoint and the current location, collects the
 * repository flow and replaces weatherInfo with a copy whose values went through makeSlug.
 * weatherInfo stays empty until a response carries data.
 */
package ch.valneza.unity.domain.usecases.weather

import android.net.Uri
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.makeSlug
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnityWeatherInfoManager(
    private val applicationStateManager: ApplicationStateManager,
    private val appDispatchers: AppDispatchers,
    private val repository: UnityWeatherInfoRepository,
    private val locationProvider: UnityLocationInfo,
    unityDomainConfig: UnityDomainConfig
) {

    /**
     * Read once at construction; null or empty turns every update into a no-op.
     */
    private var serviceUrl: String? = unityDomainConfig.weatherMetaInfoEndpoint

    var weatherInfo: Map<String, String> = emptyMap()
        private set

    /**
     * Keys are kept as they are and only values are slugged, so the result has the same keys as
     * the response.
     */
    private fun getWeatherSlugKeys(weatherInfo: Map<String, String>): Map<String, String> {
        val slugWeatherInfo = mutableMapOf<String, String>()
        weatherInfo.forEach { entry ->
            slugWeatherInfo[entry.key] = entry.value.makeSlug()
        }
        return slugWeatherInfo
    }

    init {
        applicationStateManager.addAppStateListener(object : ApplicationStateManager.SimpleAppStateListener() {
            override fun onApplicationResume() {
                // Each resume starts a fresh scope that is not cancelled here, so overlapping
                // resumes may each write weatherInfo and the last response to arrive wins.
                CoroutineScope(appDispatchers.io).launch {
                    updateWeatherMetaInfo()
                }
            }
        })
    }

    suspend fun updateWeatherMetaInfo() {
        // Silent returns keep the previous map when there is no endpoint or no known location.
        if (serviceUrl.isNullOrEmpty()) return
        val location = locationProvider.location ?: return

        withContext(appDispatchers.io) {
            val builder = Uri.parse(serviceUrl)
                .buildUpon()
                .appendQueryParameter("lat", location.latitude.toString())
                .appendQueryParameter("lon", location.longitude.toString())

            // zip and region are added only when known, e.g. endpoint?lat=47.3&lon=8.5&zip=8000.
            locationProvider.zip?.let { zip -> builder.appendQueryParameter("zip", zip) }
            locationProvider.region?.let { region -> builder.appendQueryParameter("region", region) }
            // Every emission with nested data replaces the whole map; emissions without data leave
            // it unchanged.
            repository.getWeatherMetaInfo(builder.toString()).collect { response ->
                response.data?.let { weatherInfoResponse ->
                    weatherInfoResponse.data?.let { weatherInfo ->
                        this@UnityWeatherInfoManager.weatherInfo = getWeatherSlugKeys(weatherInfo)
                    }
                }
            }
        }
    }
}
