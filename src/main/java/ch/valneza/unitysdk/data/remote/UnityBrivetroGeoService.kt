/*
 * Retrofit service that posts a geo request body to a URL given by the caller and parses the
 * response.
 */
package ch.valneza.unitysdk.data.remote

import ch.valneza.unitysdk.data.model.BrivetroGeoRequest
import ch.valneza.unitysdk.data.model.BrivetroGeoResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface UnityBrivetroGeoService {
    @POST
    suspend fun loadInfo(@Url url:String, @Body body:BrivetroGeoRequest) : BrivetroGeoResponse
}
