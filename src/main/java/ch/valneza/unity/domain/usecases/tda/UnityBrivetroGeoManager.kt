/*
 * Keeps geo info, a map of string lists, for the latest location reported by the location wrapper.
 * Each non-null location that differs from the previous one by isSameAs launches a coroutine that
 * collects the repository flow and keeps the data of each emission that has any. tdaGeoKeys
 * exposes the same map with each list joined by commas.
 */
package ch.valneza.unity.domain.usecases.tda

import android.location.Location

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.isSameAs
import ch.valneza.unity.domain.usecases.location.UnityLocationListener
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnityBrivetroGeoManager(
    private val appDispatchers: AppDispatchers,
    private val repository: UnityBrivetroGeoRepository,
    private val unityTdaManager: UnityBrivetroManager,
    private val unityDomainConfig: UnityDomainConfig,
    unityLocationWrapper: UnityLocationWrapper
) : UnityLocationListener {
    private val coroutineScope = CoroutineScope(appDispatchers.io)

    var tdaGeoInfo = mapOf<String, List<String>>()
        private set
    private var lastLocation: Location? = null

    init {
        unityLocationWrapper.addListener(this)
    }

    private suspend fun updateTdaGeoInfo(serviceUrl: String, location: Location) {
        withContext(appDispatchers.io) {
            repository.getTdaGeoInfo(serviceUrl, location, unityTdaManager.getClientRef()).collect {
                it.data?.let { geoInfo ->
                    tdaGeoInfo = geoInfo
                }
            }
        }
    }

    /**
     * For example, "a" to ["x","y"] becomes "a" to "x,y", and an empty list gives an empty string.
     */
    val tdaGeoKeys: Map<String, String>
        get() = tdaGeoInfo.entries.associateBy(
            { it.key },
            { it.value.joinToString(",") }
        )

    override fun onLocationChanged(location: Location?) {
        if (location == null || lastLocation.isSameAs(
                location
            )
        ) return
        coroutineScope.launch {
            updateTdaGeoInfo(unityDomainConfig.tdaConfig.tdaGeoUrl, location)
        }
        // lastLocation is set right after the launch, before the fetch finishes, so the same
        // location is skipped even while its request is still running.
        lastLocation = location
    }
}
