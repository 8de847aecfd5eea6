/*
 * Loads article categories and menu definitions for the current tenant and publishes the merged
 * result as a stream of Resource values on the shared flow resources. execute runs
 * initiateDataLoading, which reads both feed URLs from remote config. If the category URL is
 * missing, it waits once for the config to load. loadItems combines the two repository flows, so
 * every new emission from either side rebuilds a status and its content. buildCategoriesUrls does
 * the merge by matching each menu entry against a flattened category tree, and ResourceCollector
 * forwards each combined value into resources.
 */
package ch.valneza.disco.domain.usecase

import app.feed.tracking.DomainCategoryMapper
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.disco.model.domain.toDomainCategoryItem
import ch.valneza.disco.model.domain.toDomainCategoryItems
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CategoryUseCase(
    val discoAPIRepository: DiscoApiRepository,
    val unityRepository: UnityRepository,
    val config: FirebaseConfigValuesProvider,
    private val firebaseConfigManager: FirebaseConfigManager,
    private val unityPreferenceUtils: UnityPreferenceUtils
) {

    /**
     * Declared inner so it can reach the enclosing instance's resources flow.
     */
    inner class ResourceCollector : FlowCollector<Resource<DomainCategoryItemsContent>> {
        override suspend fun emit(value: Resource<DomainCategoryItemsContent>) {
            // emit suspends while a subscriber is slow, so no value is dropped.
            resources.emit(value)

        }

    }

    /**
     * replay = 1 lets a subscriber that attaches after a value was sent still receive the most
     * recent state. The one extra buffer slot lets one further value be accepted before emit has
     * to wait.
     */
    val resources = MutableSharedFlow<Resource<DomainCategoryItemsContent>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )


    /**
     * Suspends for as long as the combined flow is being collected, so the caller's coroutine
     * stays busy until collection ends or is cancelled.
     */
    suspend fun execute() {
        coroutineScope {
            initiateDataLoading()
        }
    }

    /**
     * Walks depth-first, parent before its children: A with children [B, C], followed by D, yields
     * [A, B, C, D]. A null list yields an empty list.
     */
    private fun flattenCategories(items: List<CategoryItem>?): List<CategoryItem> {
        val ret: MutableList<CategoryItem> = mutableListOf()
        items?.forEach {
            ret.add(it)
            if (it.children != null) {
                ret.addAll(flattenCategories(it.children))
            }
        }
        return ret
    }


    private suspend fun initiateDataLoading(
        useFirebaseListener: Boolean = true
    ) {
        val articleCategoryUrl =
            config.getArticlesCategoriesUrl(unityPreferenceUtils.tenantId.toString())
        Timber.d("[DATA] init data loading")

        // Without a category URL nothing is loaded; the menu URL may be null and is passed through
        // unchanged.
        if (articleCategoryUrl == null) {
            if (useFirebaseListener) {
                // The caller suspends until the non-suspending callback fires, so the retry
                // runs in the caller's coroutine; passing false means a second missing URL returns
                // instead of registering another listener.
                // Retry once the remote config has been loaded
                suspendCancellableCoroutine<Unit> { cont ->
                    firebaseConfigManager.addListenerAndNotifyIfLoaded(object :
                        FirebaseConfigManager.FirebaseConfigLoadingListener {
                        override fun onLoadingFinished() {
                            // The isActive check keeps a callback that arrives after cancellation,
                            // or arrives a second time, from resuming the continuation again.
                            if (cont.isActive) cont.resume(Unit)
                        }
                    })
                }
                initiateDataLoading(false)
            }
            return
        }
        val menuFeedUrl =
            config.getMenuFeedUrl(unityPreferenceUtils.tenantId.toString())

        val items =
            loadItems(articleCategoryUrl, menuFeedUrl)
        // Collection runs in the caller's coroutine, while the combine lambda runs on
        // Dispatchers.Default because of flowOn.
        items.collect(ResourceCollector())
    }

    private suspend fun loadItems(
        articleCategoriesUrl: String,
        menuFeedUrl: String?
    ): Flow<Resource<DomainCategoryItemsContent>> {
        val tenantId = unityPreferenceUtils.tenantId.toString()
        Timber.d("[DATA] start loading $articleCategoriesUrl $menuFeedUrl")


        val flow2 = unityRepository.getCategoryItems(articleCategoriesUrl, tenantId)
        val flow1 = discoAPIRepository.getMenusItems(
            menuFeedUrl,tenantId)

        // combine waits until both flows have emitted at least once, then recomputes on each new
        // value from either of them.
        return combine(flow2, flow1) { categoriesResource, menuResource ->
            val categoriesResponse = categoriesResource.data
            val menuResponse = menuResource.data
            // Content is built only when both sides carry data, so a loading or error result can
            // still hold content.
            val content = if (categoriesResponse != null && menuResponse != null) {
                Timber.d("[DATA] loaded")
                buildCategoriesUrls(categoriesResponse, menuResponse)
            } else {
                null

            }
            // Error wins over everything, success needs both sides successful, and any other mix
            // counts as loading. For example, categories SUCCESS with menus LOADING gives loading,
            // with content only if menu data is already present. The reported error is the
            // category error first, then the menu error.
            if (categoriesResource.status == Resource.Status.ERROR || menuResource.status == Resource.Status.ERROR) {
                Resource.error(
                    categoriesResource.error
                        ?: menuResource.error
                        ?: IllegalAccessError("MenuResponse and CategoriesResponses are null"),
                    content
                )

            } else if (categoriesResource.status == Resource.Status.SUCCESS && menuResource.status == Resource.Status.SUCCESS) {
                Resource.success(content)
            } else {
                Resource.loading(content)
            }


        }.flowOn(Dispatchers.Default)

    }


    private fun buildCategoriesUrls(
        categoriesResponse: CategoryListResponse,
        menuResponse: MenusResponse
    ): DomainCategoryItemsContent {

        // associateBy keeps the last item for a repeated key, so duplicate ids, paths or names
        // resolve to the later item in flattened order.
        val itemList = flattenCategories(categoriesResponse.sitemap)
        val categoryIdMap = itemList.associateBy { it.categoryId }
        val URLMap = itemList.associateBy { it.fullUrlPath }
        val nameMap = itemList.associateBy { it.name }

        val categoriesByType = mutableMapOf<MenuTypes, List<DomainCategoryItem>>()

        for (d in menuResponse.content.menus) {
            // Menus whose type matches no MenuTypes categoryName are skipped.
            val first =
                MenuTypes.values().find { it.categoryName == d.type } ?: continue
            // Each menu item is matched to a category by id first, then by full URL path, then by
            // name. Null fields are skipped, so they never match a null key in the maps.
            val build = DomainCategoryMapper.buildDomainCategoryItems(first, d.menuItems) { src ->
                if (src.categoryId != null && categoryIdMap.containsKey(src.categoryId)) {
                    categoryIdMap[src.categoryId]
                } else if (src.fullUrlPath != null && URLMap.containsKey(src.fullUrlPath)) {
                    URLMap[src.fullUrlPath]
                } else if (src.name != null && nameMap.containsKey(src.name)) {
                    nameMap[src.name]
                } else {
                    null
                }
            }
            // A null build leaves this type without an entry, and a later menu of the same type
            // replaces an earlier one.
            categoriesByType[first] = build ?: continue
        }

        // Stored after the loop, so the full sitemap replaces any SITEMAP entry that a menu
        // produced.
        categoriesResponse.sitemap?.let {
            val build = it.toDomainCategoryItems()
            categoriesByType.put(MenuTypes.SITEMAP, build)
        }
        // Rebuilds top navigation from each item's networkItem with the inTop and app flags set,
        // dropping items that have no networkItem.
        categoriesByType[MenuTypes.TOP_NAVIGATION]?.mapNotNull { f ->
            f.networkItem?.toDomainCategoryItem(
                linkedMapOf("inTop" to true),
                linkedMapOf("app" to true)
            )
        }?.let { categoriesByType[MenuTypes.TOP_NAVIGATION] = it }

        return DomainCategoryItemsContent(categoriesByType)
    }
}
