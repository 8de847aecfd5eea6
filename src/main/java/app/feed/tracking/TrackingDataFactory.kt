/*
 * Builds tracking models for an opened story or video from its place in a feed list. Each method
 * drops everything that is not an article teaser or that is an ad, finds the target in what
 * remains, and records its index with the IDs of up to three neighbours on each side. A missing
 * target or a null list leaves the position at 0 and both neighbour lists null. The methods share
 * no state, so they can be called in any order.
 */
package app.feed.tracking

import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.sdk.model.domain.tda.TDAOpenVideoTrackModel
import ch.valneza.unity.ui.misc.extensions.model.isAdvertisment

/**
 * Holds no state between calls; every result comes only from the arguments.
 */
@ActivityScope
class TrackingDataFactory {

    fun getOpenVideoTrackModel(
        item: UIArticleTeaserModel?,
        items: List<Any?>?,
        autoplay: Boolean = true,
        source: String? = null,
    ): TDAOpenVideoTrackModel {
        // These defaults stay when the item is not found, so a missing item is reported at row 0
        // with no neighbours.
        var positionInFeed: Int? = 0
        var previousNodeIds: List<String>? = null
        var nextNodeIds: List<String>? = null
        // Feed may contain ad models; exclude them before indexing.
        val regularArticles = items
            ?.filterIsInstance<UIArticleTeaserModel>()
            ?.filterNot { it.linkedElement.isAdvertisment() }
        // A null items list gives -1. With a null item the comparison is against null, so an
        // article whose id is null would match.
        val index = regularArticles?.indexOfFirst { it.id == item?.id } ?: -1
        // Example: articles A,B,C,D,E with D clicked give index 3, preceding C,B,A (nearest first)
        // and following E; null ids are dropped, so a list can hold fewer than three.
        if (index != -1) {
            positionInFeed = index
            // nearest preceding article first
            previousNodeIds = regularArticles?.subList(0, index)
                ?.takeLast(3)
                ?.mapNotNull { it.id }
                ?.reversed()
            // The end index equals the size, so an item in the last position gets an empty
            // following list rather than an exception.
            nextNodeIds = regularArticles?.subList(index + 1, regularArticles.size)
                ?.take(3)
                ?.mapNotNull { it.id }
        }
        // videoId is always null here; only the title comes from the item, and source goes to
        // positionPage.
        return TDAOpenVideoTrackModel(
            videoId = null,
            title = item?.title,
            followingStories = nextNodeIds,
            precedingStories = previousNodeIds,
            videoPositionRowNum = positionInFeed,
            positionPage = source,
        )
    }

    /**
     * The clicked item is looked up by equality first and articleId is only the fallback, so a
     * clicked item present in the list is found even when articleId does not match it.
     */
    fun getTDATrackingData(
        articleId: String?,
        items: List<DiscoFeedItem>? = null,
        source: String? = null,
        item: DiscoFeedItem? = null,
    ): UnityStoryTrackModel {
        var positionInFeed: Int? = 0
        var previousNodeIds: List<String>? = null
        var nextNodeIds: List<String>? = null
        if (items != null) {
            val regularArticles = items
                .filterIsInstance<UIArticleTeaserModel>()
                .filterNot { it.linkedElement.isAdvertisment() }
            val index = run {
                val matchingItem = item?.let { clicked -> regularArticles.find { it == clicked } }
                val target = matchingItem ?: regularArticles.find { it.id == articleId }
                // indexOf returns the first equal element, so duplicates resolve to the earliest
                // one; no target gives -1.
                target?.let { regularArticles.indexOf(it) } ?: -1
            }
            if (index != -1) {
                positionInFeed = index
                // nearest preceding article first
                previousNodeIds = regularArticles.subList(0, index)
                    .takeLast(3)
                    .mapNotNull { it.id }
                    .reversed()
                nextNodeIds = regularArticles.subList(index + 1, regularArticles.size)
                    .take(3)
                    .mapNotNull { it.id }
            }
        }
        // source is stored as the category, and the URL path is always null.
        return UnityStoryTrackModel(
            storyId = articleId,
            followingStoriesIDs = nextNodeIds,
            precedingStoriesIDs = previousNodeIds,
            storyPositionRowNum = positionInFeed,
            category = source,
            mainCategoryFullUrlPath = null,
        )
    }

    /**
     * Same calculation for domain FeedItem lists, matching by articleId only; ads are detected on
     * the teaser itself rather than on a linked element.
     */
    fun getTDATrackingDataWithFeedItems(
        articleId: String?,
        items: List<FeedItem>? = null,
        source: String? = null
    ): UnityStoryTrackModel {
        var positionInFeed: Int? = 0
        var previousNodeIds: List<String>? = null
        var nextNodeIds: List<String>? = null
        if (items != null) {
            val regularArticles = items
                .filterIsInstance<ArticleTeaser>()
                .filterNot { it.isAdvertisment() }
            // Only the first teaser with this id counts; a null articleId matches a teaser whose
            // id is null.
            val index = regularArticles.indexOfFirst { it.id == articleId }
            if (index != -1) {
                positionInFeed = index
                // nearest preceding article first
                previousNodeIds = regularArticles.subList(0, index)
                    .takeLast(3)
                    .mapNotNull { it.id }
                    .reversed()
                nextNodeIds = regularArticles.subList(index + 1, regularArticles.size)
                    .take(3)
                    .mapNotNull { it.id }
            }
        }
        return UnityStoryTrackModel(
            storyId = articleId,
            followingStoriesIDs = nextNodeIds,
            precedingStoriesIDs = previousNodeIds,
            storyPositionRowNum = positionInFeed,
            category = source,
            mainCategoryFullUrlPath = null,
        )
    }
}
