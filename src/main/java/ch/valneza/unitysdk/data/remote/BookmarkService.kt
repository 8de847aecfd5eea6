/*
 * Retrofit service that fetches one article from a full URL and keeps the raw response.
 */
package ch.valneza.unitysdk.data.remote

import ch.valneza.unity.sdk.model.data.UnityArticle
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface BookmarkService {
        @GET
        suspend fun getArticle(@Url articleUrl: String): Response<UnityArticle>


}
