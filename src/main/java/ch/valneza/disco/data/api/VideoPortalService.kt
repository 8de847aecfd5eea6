/*
 * Declares Retrofit calls that take their address per call via @Url: a suspend GET decoded into
 * UnityArticle and a HEAD request.
 */
package ch.valneza.disco.data.api

import ch.valneza.unity.sdk.model.data.UnityArticle

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Url

interface VideoPortalService {

    @GET
    suspend fun getPeaceableVideo(@Url url: String): UnityArticle

    /**
     * This method is not suspend, so nothing is sent until the returned Call is executed or
     * enqueued.
     */
    @HEAD
    fun verifyCloseCaption(@Url url: String): Call<Void>
}
