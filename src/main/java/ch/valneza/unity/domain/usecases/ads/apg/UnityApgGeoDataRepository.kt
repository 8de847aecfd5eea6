package ch.valneza.unity.domain.usecases.ads.apg

import android.location.Location
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UnityApgGeoDataRepository(
    private val service: UnityApgGeoDataService,
    private val unityDomainConfig: UnityDomainConfig,
    private val unityAdsManager: UnityAdsManager
) {
    /**
     * Example output: "2024-05-01T14:03:09+0200", with the offset taken from the device's default
     * time zone.
     */
    private val apgDfFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    private fun convertTime(time: Long): String? =
        try {
            apgDfFormat.format(Date(time))
        } catch (e: Exception) {
            null
        }

    /**
     * A getter rather than a stored map, so the token is re-read from config on every request.
     */
    private val headersMap: Map<String, String>
        get() {
            val apgToken = unityDomainConfig.apgGeoConfig.apgGeoToken

            return mapOf(
                "Authorization" to "Token $apgToken"
            )
        }

    /**
     * Emits exactly one list. Any service failure becomes an empty list, but a null advertising id
     * throws on collection before the try.
     */
    suspend fun getApgKeywords() = flow {
        requireNotNull(unityAdsManager.advertisingId)

        try {
            // The limit flag is inverted, then sent as "1" or "0".
            val trackingEnabled = !unityAdsManager.limitAdTrackingEnabled
            val apgTrackingEnabledValue = if (trackingEnabled) "1" else "0"
            emit(service.getApgKeyWords(headersMap, unityAdsManager.advertisingId, apgTrackingEnabledValue))
        } catch (e: Exception) {
            emit(emptyList<String>())
        }
    }

    /**
     * Completes without emitting on success; collectors see Unit only after a failed send.
     */
    suspend fun sendGPSValues(location: Location) = flow {
        requireNotNull(unityAdsManager.advertisingId)

        val request = ApgGPSRequest(
            adId = unityAdsManager.advertisingId,
            trackingEnabled = !unityAdsManager.limitAdTrackingEnabled,
            timestamp = convertTime(location.time),
            longitude = location.longitude,
            latitude = location.latitude,
            accuracy = location.accuracy
        )

        // Unit is only emitted when sending fails
        try {
            service.sendLocationValues(headersMap, request)
        } catch (e: Exception) {
            emit(Unit)
        }
    }
}
