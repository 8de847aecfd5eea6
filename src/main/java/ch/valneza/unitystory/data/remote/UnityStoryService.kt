/*
 * Declares Retrofit calls for oEmbed HTML, slideshow pages and poll results; each method takes its
 * address through @Url, so callers supply the full or relative URL.
 */
package ch.valneza.unitystory.data.remote

import ch.valneza.unity.sdk.model.data.OEmbed
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.model.polls.PollResult

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface UnityStoryService {

    /**
     * Sends a browser-like User-Agent header with this request only.
     */
    @Headers("User-Agent: Mozilla/5.0")
    @GET
    fun loadEmbedHtml(@Url url: String): Call<OEmbed>

    @GET
    fun loadNextPageSlideshow(@Url url: String): Call<UnityArticle?>?

    @POST
    suspend fun postPollResult(
        @Url url: String,
        @Body pollResult: PollResult
    ): ResponseBody

    @GET
    suspend fun getPollResult(@Url url: String): ResponseBody
}
