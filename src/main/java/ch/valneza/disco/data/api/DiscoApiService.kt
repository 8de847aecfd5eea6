/*
 * Declares suspend Retrofit calls whose address is passed on each call through @Url instead of
 * being fixed in the annotations, and each GET decodes the response body into the listed model.
 */
package ch.valneza.disco.data.api

import ch.valneza.disco.model.data.EmbedsModel
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.disco.model.data.MostPopularMapObject
import ch.valneza.disco.model.data.NewsLetterModel
import ch.valneza.disco.model.data.NewsletterPost

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DiscoApiService {

    @GET
    suspend fun getMenuItems(@Url url: String): MenusResponse

    @GET
    suspend fun getEmbeds(@Url url: String): EmbedsModel

    @GET
    suspend fun getNewsletter(@Url url: String): NewsLetterModel

    /**
     * Because this returns Response, the caller gets the status code and raw body, and a non-2xx
     * reply comes back as a value instead of being thrown.
     */
    @POST
    suspend fun subscribeToNewsletter(@Url url: String, @Body json: NewsletterPost): Response<ResponseBody>

    @GET
    suspend fun getMostPopular(@Url url: String): MostPopularMapObject
}
