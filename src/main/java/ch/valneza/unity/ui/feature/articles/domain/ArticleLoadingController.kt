/*
 * Pages through the article feed of one category. The trigger methods reloadFeedIfNeed, refresh
 * and loadNextPageIfNeeded publish new parameters in categoryItemData. loadArticles turns a given
 * parameter set into a flow from articleUseCase, hands each loaded feed to paginationTransformer
 * and emits the accumulated list. The isNewPageCurrentlyLoading flag connects the two sides. It is
 * set when a next page is requested and cleared on a SUCCESS or ERROR emission. categoryItem must
 * be set first, because every trigger method does nothing without it.
 */
package ch.valneza.unity.ui.feature.articles.domain

import androidx.lifecycle.MutableLiveData
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.FeedTransformer
import ch.valneza.unity.ui.base.WidgetTransformer
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.extensions.map
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ArticleLoadingController(
    private val paginationTransformer: PaginationTransformer,
    private val articleUseCase: ArticleUseCase,
    private val remoteConfigValues: UnityFBConfigValuesProvider,
    private val configurationUtils: DeviceConfiguration
) {

    var categoryItem: CategoryItem? = null
    /**
     * While this is true, loadNextPageIfNeeded returns at once, so only one next-page request can
     * be pending at a time.
     */
    private var isNewPageCurrentlyLoading: Boolean = false

    private val categoryId
        get() = this.categoryItem?.categoryId.orEmpty()

    private fun getDefaultArticlesLoadingParameters(url: String): ArticlesLoadingParameters =
        ArticlesLoadingParameters(
            url = url,
            categoryId = categoryId,
            imageSizes = remoteConfigValues.unityImageSizes,
            isTablet = configurationUtils.isTablet(),
        )

    val firstPage: List<FeedItem>?
        get() = this.paginationTransformer.getFirstPage()

    suspend fun loadArticles(
        isOnline: Boolean = false, isShouldFetch: Boolean = true,
        parameters: ArticlesLoadingParameters,
        feedTransformer: FeedTransformer? = null,
        widgetTransformer: WidgetTransformer? = null,
    ): Flow<Resource<List<FeedItem>>> {
        // Offline always gives false. Online with isShouldFetch false gives true only if a next
        // page is available. Online with isShouldFetch true always gives true.
        val shouldFetch = isOnline && (parameters.isNextPageAvailable || isShouldFetch)
        Timber.d("Load feeds ${parameters.url} $shouldFetch")
        val newParameters = parameters.copy(
            adPath = categoryItem?.fullUrlPath,
            shouldFetch = shouldFetch,
            onlineMode = isOnline
        )
        return this.articleUseCase.loadArticleTeasers(
            newParameters,
            feedTransformer,
            widgetTransformer,
        ).map {
            // Only emissions that carry data update the paginator. An emission without data still
            // passes through and still updates the flag.
            it.data?.let { feed ->
                Timber.d("Transform loaded data ${parameters.url} $shouldFetch")
                paginationTransformer.transformArticlesFeed(parameters.url, feed)
            }
            Timber.d("Transform return feeds ${it.status}")
            // Any status other than SUCCESS or ERROR leaves the flag true, which keeps next-page
            // loading blocked until a final status arrives.
            isNewPageCurrentlyLoading =
                when (it.status) {
                    Resource.Status.SUCCESS -> false
                    Resource.Status.ERROR -> false
                    else -> true
                }
            // The emitted data is built from the paginator's whole list rather than from the page
            // just received.
            it.map { paginationTransformer.getFullArrayWithCopyTeasers() }
        }
    }

    /**
     * This starts as null. A next-page request only copies an existing value, so reloadFeedIfNeed
     * or refresh must publish the first one.
     */
    var categoryItemData = MutableLiveData<ArticlesLoadingParameters>()

    fun loadNextPageIfNeeded() {
        if (isNewPageCurrentlyLoading) return
        categoryItem?.feed?.let { _ ->
            Timber.d("load next page ")
            if (paginationTransformer.isNextPageAvailable()) {
                // The surrounding let has already checked that feed is not null.
                val nextPageConfig = paginationTransformer.getNextPageConfig(categoryItem?.feed!!)
                Timber.d("next page available ")
                isNewPageCurrentlyLoading = true
                categoryItemData.value =
                    categoryItemData.value?.copy(
                        url = nextPageConfig.url,
                        isNextPageAvailable = true,
                        previouslyLoadedItemsList = nextPageConfig.currentListIds
                    )
            }
        }
    }

    fun refresh() {
        Timber.d("refresh")
        categoryItem?.let { item ->
            item.feed?.let { feed ->
                isNewPageCurrentlyLoading = false
                // The paginator is reset before the new parameters are published, so pages from
                // the old load are not merged into the new first page.
                paginationTransformer.reset()
                categoryItemData.value = getDefaultArticlesLoadingParameters(feed)
            }
        }
    }

    /**
     * Returns true only when it publishes parameters. It returns false when the feed url is empty
     * or categoryId is null, and also when there are existing parameters and isShouldFetch is
     * false.
     */
    fun reloadFeedIfNeed(isShouldFetch: Boolean):Boolean {
        val url = categoryItem?.feed.orEmpty()
        Timber.d("reloadIfNeeded")

        if (url.isEmpty() || categoryItem?.categoryId == null) {
            Timber.d("reloadIfNeeded url empty")
            return false
        }
        if (categoryItemData.value == null) {
            Timber.d("reloadIfNeeded first load")
            categoryItemData.value = getDefaultArticlesLoadingParameters(url)
            return true
        }
        if (isShouldFetch) {
            refresh()
            return true
        }
        return false
    }

    /**
     * Retrying restarts from the first page, exactly as refresh does.
     */
    fun retry() {
        refresh()
    }
}
