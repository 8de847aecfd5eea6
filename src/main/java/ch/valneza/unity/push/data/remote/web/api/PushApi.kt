/*
 * Retrofit interface for push-server calls. Every method takes the full URL through @Url, so it is
 * used instead of a base-URL relative path. performGet returns a Call that the caller must
 * execute, while the others are suspend functions that return the raw response body.
 */
package ch.valneza.unity.push.data.remote.web.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

internal interface PushApi {

    /* CONTROLLER FUNCTIONS */
    /**
     * generic call for a simple GET request
     */
    @GET
    fun performGet(@Url url: String): Call<ResponseBody>

    /**
     * Retrofit adds one group_name[] query entry per list element, e.g. ["a","b"] gives
     * ?group_name[]=a&group_name[]=b; the headers ask that no cached response be used.
     */
    @GET
    @Headers("Pragma:no-cache", "Cache-Control:no-cache, no-store", "Accept:text/*")
    suspend fun subscribeToGroups(@Url url: String, @Query("group_name[]") group_name: List<String>): ResponseBody

    @GET
    @Headers("Pragma:no-cache", "Cache-Control:no-cache, no-store", "Accept:text/*")
    suspend fun subscribeSingle(@Url url: String): ResponseBody

    @GET
    @Headers("Content-Type: application/xml; charset=utf-8")
    suspend fun getSubscribedPushGroup(@Url url: String): ResponseBody
}
