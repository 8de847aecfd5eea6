/*
 * Declares suspending Retrofit endpoints that each take a full URL at call time through @Url, so
 * no path is fixed here.
 */
package ch.valneza.unity.paywall.data

import ch.valneza.unity.paywall.model.TrackingModel
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PaywallService {
    /**
     * Every endpoint returns the raw, possibly null, body. Callers parse it themselves, as
     * PaywallRepository does for logout.
     */
    @DELETE
    suspend fun logout(@Url url: String?): ResponseBody?

    @POST
    suspend fun paywallTrackOperation(@Url url: String?, @Body json: JsonObject): ResponseBody?

    @POST
    suspend fun paywallTrackPurchase(@Url url: String?, @Body json: TrackingModel): ResponseBody?

    @POST
    suspend fun trackDevice(@Url url: String?, @Body json: JsonObject): ResponseBody?

    @GET
    suspend fun validatePaywallSession(@Url url: String?): ResponseBody?
}
