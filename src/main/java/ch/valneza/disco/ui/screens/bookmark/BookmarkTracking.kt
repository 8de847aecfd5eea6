package ch.valneza.disco.ui.screens.bookmark

import app.feed.tracking.TrackingDataFactory
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

/**
 * Tracking model for a story opened from the bookmarks list: its position among the bookmarked
 * articles (date header rows left out) and up to three neighbours on each side, nearest first.
 */
fun TrackingDataFactory.createTrackingModelForBookmarkedItems(
    articleId: String?,
    items: List<BookmarkItem?>?
): UnityStoryTrackModel {
    val bookmarks = items.orEmpty()
        .filterNotNull()
        .filterNot { it.articleId == BookmarkDao.HEADER_UID }
    val index = bookmarks.indexOfFirst { it.articleId == articleId }
    if (index == -1) {
        return UnityStoryTrackModel(storyId = articleId, storyPositionRowNum = 0, category = "bookmarks", mainCategoryFullUrlPath = null)
    }
    return UnityStoryTrackModel(
        storyId = articleId,
        followingStoriesIDs = bookmarks.subList(index + 1, bookmarks.size).take(3).map { it.articleId },
        precedingStoriesIDs = bookmarks.subList(0, index).takeLast(3).map { it.articleId }.reversed(),
        storyPositionRowNum = index,
        category = "bookmarks",
        mainCategoryFullUrlPath = null,
    )
}
