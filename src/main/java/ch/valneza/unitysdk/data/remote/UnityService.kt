/*
 * Retrofit service for categories, tenants, stories, slideshows, article lists and menus. Every
 * call except the tenants call takes its target URL on each call.
 */
package ch.valneza.unitysdk.data.remote

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.model.MenusResponse
import ch.valneza.unitysdk.data.model.TenantListResponse
import ch.valneza.unitysdk.data.model.article.ArticleListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting generic wildcards, so Retrofit sees the exact declared types.
 */
@JvmSuppressWildcards
interface UnityService {
    @GET
    suspend fun getCategoryItems(@Url url: String): CategoryListResponse

    /**
     * This relative path is resolved against the Retrofit base URL.
     */
    @GET("tenants")
    suspend fun getTenants(): TenantListResponse

    @GET
    suspend fun loadStory(@Url url: String): UnityArticle

    /**
     * Same as the call above, but also sends the given Authorization header value.
     */
    @GET
    suspend fun loadStory(@Header("Authorization") authHeader: String, @Url url: String): UnityArticle

    @GET
    suspend fun getStandaloneSlideShow(@Url url: String?): UnityArticle

    @GET
    suspend fun getArticlesForCategory(@Url url: String): ArticleListResponse

    @GET
    suspend fun getMenus(@Url url: String): MenusResponse
}
