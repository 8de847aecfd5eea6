/*
 * Serves article lists, category sitemaps, menus, tenants and single stories as flows of Resource
 * values. Each public loader builds an anonymous NetworkBoundResource that supplies loadFromDb,
 * shouldFetch, createCallAsync, processResponse and saveCallResults, then returns its
 * build().asFlow(). All loaders except getTenants keep the latest server result in a
 * serverResponse field, which loadFromDb returns ahead of any stored copy. Lists are stored as
 * JSON-like objects in CacheDaoWrapper under string keys, and story bodies go to ArticleDetailDao
 * and InMemoryArticleDetailsStorage, usually from a coroutine launched on the io dispatcher. The
 * clear and delete methods empty those stores or every database table.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.extensions.isValid
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.model.MenusResponse
import ch.valneza.unitysdk.data.model.TenantListResponse
import ch.valneza.unitysdk.data.model.article.ArticleListResponse
import ch.valneza.unitysdk.data.remote.UnityService
import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.domain.ArticlesItemCacheProcessing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Main data source for stories.
 */
class UnityRepository(
    private val unityService: UnityService,
    private val cacheDaoWrapper: CacheDaoWrapper,
    private val unityDataConfig: UnityDataConfig,
    private val communityRepository: CommunityRepository,
    private val articleDetailDao: ArticleDetailDao,
    private val inMemoryArticleDetailsStorage: InMemoryArticleDetailsStorage,
    private val appDispatchers: AppDispatchers,
    private val objectToStringConverter: ObjectToStringConverter,
    private val bookmarkDetailsDao: BookmarkDetailsDao,
    private val unityDatabase: UnityDatabase
) {

    /**
     * Whether to hit the network depends only on the shouldFetch argument, never on what is
     * cached. With shouldSaveToDB false nothing is written to the cache, and loadFromDb can return
     * only this call's server response.
     */
    @Suppress("RemoveExplicitTypeArguments")
    suspend fun getArticles(
        url: String, categoryId: String?, shouldFetch: Boolean, shouldSaveToDB: Boolean = true
    ): Flow<Resource<ArticleListResponse>> {
        Timber.d("getArticles $url $shouldFetch")

        return object : NetworkBoundResource<ArticleListResponse, ArticleListResponse>() {
            private var serverResponse: ArticleListResponse? = null
            private val _KEY = "category_articles_"
            // Cache key for the list: categoryId "42" gives "category_articles_42", while a null
            // categoryId falls back to the raw url.
            private val key: String
                get() {
                    return if (categoryId != null) _KEY + categoryId
                    else url
                }

            override suspend fun saveCallResults(data: ArticleListResponse?) {
                val fullArticles = data?.content?.elements

                // In memory-only mode the items are tagged with the category but keep their
                // fullContent, and communities are saved with false as the third argument.
                if (!shouldSaveToDB) {
                    serverResponse = data

                    fullArticles?.forEach {
                        it.category = categoryId
                    }
                    communityRepository.saveCommunitiesFromArticles(categoryId, fullArticles, false)
                    return
                }

                // Only items with a non-empty id and a non-null fullContent become ArticleDetail
                // rows, and each of them is flagged hasFullContent before the body is copied into
                // the row.
                val novelDetails = fullArticles
                    ?.filter { it.id.isNotEmpty() && it.fullContent != null }
                    ?.map {
                        it.hasFullContent = true
                        ArticleDetail(
                            id = it.id, contentUpdated = it.content?.updated, article = it.fullContent
                        )
                    }
                // This must run after novelDetails is built: clearing fullContent first would
                // leave every ArticleDetail with a null article. Afterwards the list saved under
                // key carries no article bodies.
                fullArticles?.forEach {
                    it.category = categoryId
                    it.fullContent = null
                }
                // Set before the background save starts, so loadFromDb can return the fresh list
                // even while the cache write is still pending.
                serverResponse = data
                communityRepository.saveCommunitiesFromArticles(categoryId, fullArticles)

                // Launched in a new scope that is not tied to the caller. The flow does not wait
                // for the cache and detail writes, and errors in them do not reach the flow.
                CoroutineScope(appDispatchers.io).launch {
                    cacheDaoWrapper.save(key, data)
                    saveArticleDetails(novelDetails, categoryId, fullArticles)
                }
            }

            override fun processResponse(response: ArticleListResponse?): ArticleListResponse? {
                return response
            }

            override fun shouldFetch(data: ArticleListResponse?): Boolean {
                return shouldFetch
            }

            // Lookup order: this call's server response, then nothing in memory-only mode,
            // otherwise the cached list under key.
            override suspend fun loadFromDb(): ArticleListResponse? {
                if (serverResponse != null)
                    return serverResponse

                if (!shouldSaveToDB)
                    return null

                return cacheDaoWrapper.get(key, ArticleListResponse::class.java)
            }

            override suspend fun createCallAsync(): ArticleListResponse? {
                return unityService.getArticlesForCategory(url)
            }
        }.build().asFlow()
    }

    /**
     * A null or blank url falls back to the configured default, and "{tenantID}" is replaced by
     * tenantId. For example, "/sites/{tenantID}/categories" with tenant "abc" becomes
     * "/sites/abc/categories". The result is cached per tenant as "category_" plus tenantId.
     */
    @Suppress("RemoveExplicitTypeArguments")
    suspend fun getCategoryItems(
        url: String?, tenantId: String, shouldFetch: Boolean = true
    ): Flow<Resource<CategoryListResponse>> {
        val siteCategoryURL = if (url.isNullOrBlank())
            unityDataConfig.defaultRootURLs.siteCategory
        else
            url
        val newURL = siteCategoryURL?.replace("{tenantID}", tenantId)
        Timber.d("getCategoryItems $newURL $shouldFetch")

        return object : NetworkBoundResource<CategoryListResponse, CategoryListResponse>() {
            private var serverResponse: CategoryListResponse? = null
            private val _KEY = "category_"

            override suspend fun saveCallResults(items: CategoryListResponse?) {
                serverResponse = items
                CoroutineScope(appDispatchers.io).launch {
                    cacheDaoWrapper.save(_KEY + tenantId, items)
                }
            }

            override fun processResponse(response: CategoryListResponse?): CategoryListResponse? {
                return response
            }

            // Fetches when forced, and also when the available data has a null or empty sitemap,
            // so an empty cache still triggers a request.
            override fun shouldFetch(data: CategoryListResponse?): Boolean {
                if (shouldFetch) return true
                return data?.sitemap.isNullOrEmpty()
            }

            override suspend fun loadFromDb(): CategoryListResponse? {
                if (serverResponse != null)
                    return serverResponse

                return cacheDaoWrapper.get(_KEY + tenantId, CategoryListResponse::class.java)
            }

            override suspend fun createCallAsync(): CategoryListResponse {
                // With no usable URL the call returns an empty category list rather than
                // contacting the service.
                if (newURL.isNullOrBlank()) return CategoryListResponse(emptyList())

                return unityService.getCategoryItems(newURL)
            }
        }.build().asFlow()
    }

    /**
     * Uses the same URL fallback and placeholder replacement as getCategoryItems, keyed as "menu_"
     * plus tenantId.
     */
    @Suppress("RemoveExplicitTypeArguments")
    suspend fun getMenuItems(
        url: String?, tenantId: String, shouldFetch: Boolean = true
    ): Flow<Resource<MenusResponse>> {
        val menuRootURL =
            if (url.isNullOrBlank()) unityDataConfig.defaultRootURLs.menus else url
        val newURL = menuRootURL?.replace("{tenantID}", tenantId)
        Timber.d("getMenuItems $newURL $shouldFetch")

        return object : NetworkBoundResource<MenusResponse, MenusResponse>() {
            private var serverResponse: MenusResponse? = null
            private val KEY = "menu_"

            override suspend fun saveCallResults(items: MenusResponse?) {
                serverResponse = items
                CoroutineScope(appDispatchers.io).launch {
                    cacheDaoWrapper.save(KEY + tenantId, items)
                }
            }

            override fun processResponse(response: MenusResponse?): MenusResponse? {
                return response
            }

            // Fetches when forced, or when the available data has no menus at any level of
            // content.menus.
            override fun shouldFetch(data: MenusResponse?): Boolean {
                return if (shouldFetch) true
                else data?.content?.menus.isNullOrEmpty()
            }

            override suspend fun loadFromDb(): MenusResponse? {
                if (serverResponse != null)
                    return serverResponse

                return cacheDaoWrapper.get(KEY + tenantId, MenusResponse::class.java)
            }

            override suspend fun createCallAsync(): MenusResponse? {
                // Unlike the category loader, a missing URL yields null here instead of an empty
                // response object.
                if (newURL.isNullOrBlank())
                    return null

                return unityService.getMenus(newURL)
            }
        }.build().asFlow()
    }

    @Suppress("RemoveExplicitTypeArguments")
    suspend fun getTenants(): Flow<Resource<TenantListResponse>> {
        // Tenants are always fetched and have no serverResponse field, so every loadFromDb reads
        // the cache.
        return object : NetworkBoundResource<TenantListResponse, TenantListResponse>() {
            override fun processResponse(response: TenantListResponse?): TenantListResponse? {
                return response
            }

            /**
             * The cache write runs inline rather than in a launched coroutine, so it finishes
             * before this method returns.
             */
            override suspend fun saveCallResults(items: TenantListResponse?) {
                cacheDaoWrapper.save(TENANTS_KEY, items)
            }

            override fun shouldFetch(data: TenantListResponse?): Boolean {
                return true
            }

            override suspend fun loadFromDb(): TenantListResponse? {
                return cacheDaoWrapper.get(TENANTS_KEY, TenantListResponse::class.java)
            }

            override suspend fun createCallAsync(): TenantListResponse {
                return unityService.getTenants()
            }

            /**
             * Although declared last, this property is initialised while the object is
             * constructed, which happens before build() can call any of the overrides that read
             * it.
             */
            private val TENANTS_KEY = "tenants"
        }.build().asFlow()
    }

    /**
     * Loads one story by id. A stored copy is used when it passes isValid and shouldFetch is
     * false. Otherwise the story is fetched from storyUrl and written to both the database and the
     * memory store.
     */
    @Suppress("RemoveExplicitTypeArguments")
    suspend fun loadStory(
        storyId: String, storyUrl: String?, categoryId: String? = null, shouldFetch: Boolean = false,
        isBookmarkArticlesCheck: Boolean = false
    ): Flow<Resource<UnityArticle>> {
        return object : NetworkBoundResource<UnityArticle, UnityArticle>() {
            private var serverResponse: UnityArticle? = null
            /**
             * Records the response for loadFromDb and fills a missing id with storyId, so later
             * lookups and saves agree on the key.
             */
            override fun processResponse(response: UnityArticle?): UnityArticle? {
                serverResponse = response
                if (response != null && response.id == null) {
                    response.id = storyId
                }
                return response
            }

            /**
             * A null result is not saved. Otherwise the article is serialised through
             * objectToStringConverter and stored under storyId together with its update time and
             * the given categoryId.
             */
            override suspend fun saveCallResults(items: UnityArticle?) {
                if (items != null) {
                    val content = objectToStringConverter.toString(items)
                    val articleDetail = ArticleDetail(
                        id = storyId, contentUpdated = items.content?.meta?.updated,
                        categoryId = categoryId, article = content
                    )
                    CoroutineScope(appDispatchers.io).launch {
                        articleDetailDao.save(articleDetail)
                        inMemoryArticleDetailsStorage.putArticle(storyId, articleDetail)
                    }
                }
            }

            override fun shouldFetch(data: UnityArticle?): Boolean {
                // isValid is called on a nullable value here, so a null or invalid load from the
                // stores forces a fetch.
                return shouldFetch || !data.isValid()
            }

            /**
             * Lookup chain: a valid server response, then the memory store, then the article
             * detail table, then the bookmark table only when isBookmarkArticlesCheck is set. The
             * first copy that deserialises to a valid article wins.
             */
            override suspend fun loadFromDb(): UnityArticle? {
                if (serverResponse?.isValid() == true) {
                    return serverResponse
                }
                inMemoryArticleDetailsStorage.getArticle(storyId)?.let {
                    val proceededArticle =
                        objectToStringConverter.fromString(it, UnityArticle::class.java)
                    if (proceededArticle.isValid()) {
                        return proceededArticle
                    }
                }
                articleDetailDao.getById(storyId)?.let {
                    val proceedArticleDetail = proceedArticleDetail(it, storyId)
                    if (proceedArticleDetail != null) return proceedArticleDetail
                }
                if (isBookmarkArticlesCheck) {
                    bookmarkDetailsDao.getById(storyId)?.let {
                        val proceedArticleDetail = proceedArticleDetail(it, storyId)
                        if (proceedArticleDetail != null) return proceedArticleDetail
                    }
                }
                return null
            }

            override suspend fun createCallAsync(): UnityArticle? {
                return when {
                    // A null or blank storyUrl returns null without calling the service.
                    storyUrl == null || storyUrl.isBlank() -> {
                        return null
                    }
                    // A non-empty configured authorization header selects the service overload
                    // that sends it. Otherwise only the URL is passed.
                    unityDataConfig.storyAuthorizationHeader.isNotEmpty() -> unityService.loadStory(
                        unityDataConfig.storyAuthorizationHeader, storyUrl
                    )
                    else -> unityService.loadStory(storyUrl)
                }
            }

        }.build().asFlow()
    }

    /**
     * Deserialises a stored detail and returns it only if valid. A valid detail is also put into
     * the memory store, so later loads for storyId are served from memory before the database is
     * queried.
     */
    private fun proceedArticleDetail(
        articleDetail: ArticleDetail, storyId: String
    ): UnityArticle? {
        articleDetail.article?.let {
            val proceededArticle =
                objectToStringConverter.fromString(it, UnityArticle::class.java)
            if (proceededArticle.isValid()) {
                inMemoryArticleDetailsStorage.putArticle(storyId, articleDetail)
                return proceededArticle
            }
        }
        return null
    }

    /**
     * Hands the extracted bodies, the category and the stripped list items to
     * ArticlesItemCacheProcessing, which works on the same DAO and memory store used by loadStory.
     */
    private suspend fun saveArticleDetails(
        detailsWithFullContent: List<ArticleDetail>?, categoryId: String?,
        detailsToCheck: List<ArticleItem>?
    ) {
        val articlesItemCacheProcessing =
            ArticlesItemCacheProcessing(articleDetailDao, inMemoryArticleDetailsStorage)
        articlesItemCacheProcessing.cacheArticleDetailItems(
            detailsWithFullContent, categoryId,
            detailsToCheck
        )
    }

    /**
     * Removes cached article details through the same processing helper, which receives both the
     * DAO and the memory store.
     */
    suspend fun clearArticleDetails() {
        val articlesItemCacheProcessing =
            ArticlesItemCacheProcessing(articleDetailDao, inMemoryArticleDetailsStorage)
        articlesItemCacheProcessing.clearArticleDetails()
    }

    suspend fun clearDatabase() {
        // Clears every table of the Room database, including the list cache, the article details
        // and the bookmark details.
        unityDatabase.clearAllTables()
    }

    /**
     * Deletes the detail for articleId through the processing helper, which holds both the DAO and
     * the memory store.
     */
    suspend fun deleteArticleDetail(articleId: String) {
        val articlesItemCacheProcessing =
            ArticlesItemCacheProcessing(articleDetailDao, inMemoryArticleDetailsStorage)
        articlesItemCacheProcessing.deleteArticleDetail(articleId)
    }
}
