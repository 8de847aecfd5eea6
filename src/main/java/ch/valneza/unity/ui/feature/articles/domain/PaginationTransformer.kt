/*
 * Collects feed pages keyed by the URL they were loaded from and exposes them as one combined list
 * plus the URL of the next page. transformArticlesFeed stores each page but keeps only the latest
 * page's content data, which getNextPage reads. Access to the map is synchronized on pagesMap,
 * while contentData is not. reset clears both.
 */
package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.feature.articles.model.ArticlesFeed
import ch.valneza.unitysdk.data.model.article.ContentData

class PaginationTransformer {

    private var contentData: ContentData? = null
    private var pagesMap = mutableMapOf<String, List<FeedItem>>()

    fun reset() {
        contentData = null
        synchronized(pagesMap) {
            pagesMap.clear()
        }
    }

    fun transformArticlesFeed(url: String, articleFeed: ArticlesFeed?) {
        if (articleFeed == null) return
        contentData = articleFeed.contentData
        val items = ArrayList<FeedItem>()
        articleFeed.articles?.let { items.addAll(it) }
        synchronized(pagesMap) {
            // Storing the same URL again replaces its items, but the page keeps its original
            // position, because mutableMapOf preserves insertion order.
            pagesMap[url] = items
        }
    }

    private fun findNextPageUrlInElements(contentData: ContentData?): String? {
        val sectionTeaser = contentData?.elements?.lastOrNull {
            it.isSection && !it.infinityFeed.isNullOrEmpty()
        } ?: return null
        return sectionTeaser.infinityFeed
    }

    fun getNextPageConfig(defaultUrl: String): NextPageConfig {
        // Falls back to defaultUrl when no next page URL is known.
        return NextPageConfig(getNextPage() ?: defaultUrl, getFullItemsList())
    }

    /**
     * Returns the page stored first, as the map iterates in insertion order, or an empty list when
     * nothing is stored.
     */
    fun getFirstPage(): List<FeedItem> {
        synchronized(pagesMap) {
            for ((key, value) in pagesMap) {
                return value
            }
        }
        return emptyList()
    }

    fun getFullItemsList(): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        synchronized(pagesMap) {
            for ((_, feedItems) in pagesMap) {
                items.addAll(feedItems)
            }
        }
        return items
    }

    fun getFullArrayWithCopyTeasers(): List<FeedItem> {
        // ArticleTeaser items are replaced by copy(), and other items are passed through
        // unchanged.
        return getFullItemsList().map { feedItem ->
            when (feedItem) {
                is ArticleTeaser -> feedItem.copy()
                else -> feedItem
            }
        }
    }

    private fun getNextPage(): String? {
        // A non-null nextpage wins even when empty, which skips the infinityFeed fallback and
        // makes isNextPageAvailable false.
        return contentData?.nextpage ?: findNextPageUrlInElements(contentData)
    }

    fun isNextPageAvailable() = !getNextPage().isNullOrEmpty()

}
