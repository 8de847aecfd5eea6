/*
 * Fetches menus, embeds, most-popular data and newsletters from DiscoApiService, and submits
 * newsletter subscriptions. Menus go through a NetworkBoundResource that caches the response under
 * a tenant-specific key, both in memory and in the cache database. The other calls are single
 * requests that log any thrown error with Timber and return null instead of throwing.
 */
package ch.valneza.disco.data

import ch.valneza.disco.data.api.DiscoApiService
import ch.valneza.disco.model.data.EmbedsModel
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.disco.model.data.MostPopularMapObject
import ch.valneza.disco.model.data.NewsLetterModel
import ch.valneza.disco.model.data.NewsletterPost
import ch.valneza.unity.di.AppScope
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

@AppScope
class DiscoApiRepository(
    private val service: DiscoApiService,
    private val dispatchers: AppDispatchers,
    private val cacheWrapper: CacheDaoWrapper,
) {
    suspend fun getMenusItems(
        url: String?,
        tenantId: String,
        forceRefresh: Boolean = true
    ): Flow<Resource<MenusResponse>> {
        // Stays null when url is null; otherwise the placeholder is filled in, e.g.
        // "a/{tenantID}/menu" with tenantId "t1" becomes "a/t1/menu".
        val dataUrl =
            url?.replace("{tenantID}", tenantId)
        Timber.d("getCategoryItems $dataUrl $forceRefresh")

        val call = object :
            NetworkBoundResource<MenusResponse, MenusResponse>() {

            private val MENU_ITEM = "menu_item_"
            // In-memory copy of the last saved response, checked before the database in
            // loadFromDb. It belongs to this one resource object, so each getMenusItems call
            // starts without it.
            private var cachedCategoryInfo: MenusResponse? = null

            override suspend fun createCallAsync(): MenusResponse {
                // A null or blank URL gives an empty menu list instead of a network request.
                return if (dataUrl == null || dataUrl.isBlank()) {
                    MenusResponse(content = MenusResponse.Content(menus = listOf()))
                } else service.getMenuItems(dataUrl)
            }

            override suspend fun loadFromDb(): MenusResponse? {
                val localCategoryInfo = cachedCategoryInfo
                if (localCategoryInfo != null) {
                    return localCategoryInfo
                }
                // Rows are keyed as "menu_item_" plus tenantId, e.g. "menu_item_t1"; the stored
                // string is converted back to MenusResponse, and a missing row gives null.
                return cacheWrapper.unityDatabase.cacheDao().get(MENU_ITEM + tenantId)
                    ?.let {
                        cacheWrapper.objectToStringConverter
                            .fromString(it.value, MenusResponse::class.java)
                    }
            }

            override fun processResponse(response: MenusResponse?): MenusResponse? {
                return response
            }

            override suspend fun saveCallResults(data: MenusResponse?) {
                // The memory copy is set before the database write, which runs on the IO
                // dispatcher.
                cachedCategoryInfo = data
                withContext(dispatchers.io) {
                    cacheWrapper.save(
                        MENU_ITEM + tenantId,
                        data
                    )
                }
            }

            override fun shouldFetch(data: MenusResponse?): Boolean {
                // Fetches whenever forceRefresh is set; otherwise only when there is no cached
                // response or its menu list is empty.
                return forceRefresh || data?.content?.menus.isNullOrEmpty()
            }
        }

        return call.build().asFlow()
    }

    suspend fun requestEmbeds(url: String): EmbedsModel? {
        return try {
            service.getEmbeds(url)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }
    }

    suspend fun requestMostPopularObject(url: String): MostPopularMapObject? {
        return try {
            service.getMostPopular(url)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }
    }

    suspend fun requestNewsletter(url: String): NewsLetterModel? {
        return try {
            service.getNewsletter(url)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }
    }

    suspend fun subscribeNewsletter(url: String, email: String): Int? {
        return try{

            val post = NewsletterPost(email)
            // The response's status code is returned as it is; null comes back only when building
            // the post or making the call throws.
            service.subscribeToNewsletter(url, post).code()

        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }

    }

}
