/*
 * Retrofit interface for sending tracking requests in one of three HTTP verbs, each taking a
 * header map, a full URL and a parameter map. GET sends the parameters as a query string, and PUT
 * and POST send them as a form-encoded body. The functions return Unit, so any response body is
 * ignored, and Retrofit throws on a non-2xx status.
 */
package ch.valneza.unity.push.data.remote.web.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface TrackingApi {

    @GET
    suspend fun trackingGET(
        @HeaderMap header: Map<String, String>,
        @Url url: String,
        @QueryMap map: Map<String, String>
    )

    @PUT
    @FormUrlEncoded
    suspend fun trackingPUT(
        @HeaderMap header: Map<String, String>,
        @Url url: String,
        @FieldMap map: Map<String, String>
    )

    @POST
    @FormUrlEncoded
    suspend fun trackingPOST(
        @HeaderMap header: Map<String, String>,
        @Url url: String,
        @FieldMap map: Map<String, String>
    )
}
