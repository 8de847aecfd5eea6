/*
 * Builds a short news-ticker block for the disco feed: loadFeed fetches article teasers from the
 * tenant's newest-feed URL in a background coroutine and caches the feed under the requested id.
 * createDiscoFeedElements later turns a cached ArticlesFeed into one DiscoNewsTickerLightModel.
 * Each call to loadFeed that finds a URL first cancels the previous loadJob, so only the newest
 * load keeps running. The cache is shared with the base class and is written while synchronized on
 * cachedElements.
 */
package ch.valneza.disco.domain.feeds

import app.feed.AbstractStubFeedProcessor
import app.feed.FeedDependencies
import app.feed2.transformArticleTeaserToSingleUIModel
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoCategoryButtonModel
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNewsTickerLightModel
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase
import ch.valneza.unity.ui.feature.articles.model.ArticlesFeed
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NewestArticlesLightProcessor(private val remoteConfigValues: UnityFBConfigValuesProvider,
                                   private val parametersProvider: FeedDependencies,
                                   private val preferenceUtils: UnityPreferenceUtils,
                                   private val stringProvider: StringProvider,
                                   private val articleUseCase: ArticleUseCase): AbstractStubFeedProcessor<Any>() {

  companion object {
    private const val MAX_ELEMENTS_SIZE = 7
    const val FEED_ID = "newsticker-light"
  }

  var loadJob = Job()

  override fun getFeedId(): String = FEED_ID

  override fun loadFeed(id: String) {
    // Without a configured URL for the current tenant nothing is loaded, and any earlier job is
    // left running.
    val reference = remoteConfigValues.getNewestFeedUrl(preferenceUtils.tenantId.toString()) ?: return

    if (loadJob.isActive)
      loadJob.cancel()
    loadJob = Job()

    // Cancelling loadJob on a later call stops this collector.
    val scope = CoroutineScope(loadJob + Dispatchers.Default)
    val parameters = ArticlesLoadingParameters(url = reference, categoryId = "newsticker", loadingJob = loadJob)
    scope.launch {
      articleUseCase
          .loadArticleTeasers(parameters)
          .collect {
            // Loading and error emissions are ignored; only a successful result with data is
            // cached, and the callback is then called with FEED_ID rather than the id argument.
            if (it.status == Resource.Status.SUCCESS) {
              it.data?.let { articlesFeed ->
                synchronized(cachedElements) { cachedElements.put(id, articlesFeed) }
                loadErrorCallback?.invoke(FEED_ID)
              }
            }
          }
    }
  }

  override fun createDiscoFeedElements(element: Any): List<DiscoFeedItem> {
    val result = mutableListOf<DiscoFeedItem>()
    // The cast throws if the element is not an ArticlesFeed. Example: 10 teasers with 2 ads leave
    // 8, of which the first 7 are kept.
    val items = (element as ArticlesFeed).articles
        ?.filterIsInstance<ArticleTeaser>()
        ?.filter { item -> item.type != "ad" }
        ?.take(MAX_ELEMENTS_SIZE)

    items?.forEach { item ->
      val feedItem = item.transformArticleTeaserToSingleUIModel(parametersProvider).apply {
        // isUpdateFollowing wins over isLiveVisible; when neither is set, the time from the
        // transform is kept.
        when {
          isUpdateFollowing -> time = stringProvider.getString(R.string.UpdateLater)
          isLiveVisible -> time = stringProvider.getString(R.string.Live)
        }
        articleType = null
        this.isOpinion = false
        isFocus = false
        isImageHidden = true
      }

      result += feedItem
    }

    // A non-empty list gets its first teaser flagged and a category button appended, so 7 teasers
    // yield one ticker model holding 8 items.
    return if (result.isEmpty()) emptyList()
    else {
      (result.first() as UIArticleTeaserModel).isLastNewsTickerLight = true
      val category = DomainCategoryItem(
          name = stringProvider.getString(R.string.SideMenuNewestSectionTitle),
          sectionTitle = stringProvider.getString(R.string.NewestFeedTitle),
          feed = remoteConfigValues.getNewestFeedUrl(preferenceUtils.tenantId.toString()),
          categoryId = "newsticker",
      )
      result += DiscoCategoryButtonModel(categoryItem = category)

      listOf(
          DiscoNewsTickerLightModel(
              discoFeedItems = result
          )
      )
    }
  }
}
