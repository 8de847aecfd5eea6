/*
 * Retrofit service for content ratings that can create, list and update them. Each call goes to a
 * URL passed by the caller and sends a client token in the header named by the companion constant.
 */
package ch.valneza.unitysdk.data.remote

import ch.valneza.unitysdk.data.model.ContentRatingCreationRequest
import ch.valneza.unitysdk.data.model.ContentRatingCreationResponse
import ch.valneza.unitysdk.data.model.ContentRatingResponse
import ch.valneza.unitysdk.data.model.ContentRatingUpdateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface ContentRatingService {

    @POST
    suspend fun createRating(
            @Url ratingsUrl: String,
            @Body dto: ContentRatingCreationRequest,
            @Header(CLIENT_TOKEN_HEADER) clientTokenValue: String
    ): ContentRatingCreationResponse

    @GET
    suspend fun getRatings(
            @Url ratingsUrl: String,
            @Header(CLIENT_TOKEN_HEADER) clientTokenValue: String
    ): ContentRatingResponse

    /**
     * Returns the raw Response, so the caller checks the status itself. The two calls above return
     * parsed bodies, and Retrofit throws on a non-2xx status for them.
     */
    @PATCH
    suspend fun updateRating(
            @Url ratingUrl: String,
            @Body dto: ContentRatingUpdateRequest,
            @Header(CLIENT_TOKEN_HEADER) clientTokenValue: String
    ): Response<Unit>

    companion object {
        const val CLIENT_TOKEN_HEADER = "X-20min-Client-Token"
    }
}
