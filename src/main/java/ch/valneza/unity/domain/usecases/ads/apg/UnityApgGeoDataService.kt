package ch.valneza.unity.domain.usecases.ads.apg

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this service.
 */
interface UnityApgGeoDataService {

    @POST("gps/")
    suspend fun sendLocationValues(
        @HeaderMap header: Map<String, String>,
        @Body body: ApgGPSRequest)

    /**
     * adId and adTrackingEnabled are sent as query parameters rather than in a body.
     */
    @GET("keywords/")
    suspend fun getApgKeyWords(
        @HeaderMap header: Map<String, String>,
        @Query("ad_id") adId: String?,
        @Query("ad_tracking_enabled") adTrackingEnabled: String
    ): List<String>
}
