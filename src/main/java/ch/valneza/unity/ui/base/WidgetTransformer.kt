package ch.valneza.unity.ui.base

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.domain.FeedItem

interface WidgetTransformer {

    /**
     * Maps a widget item to a feed item
     */
    fun mapToTeaser(item: ArticleItem): FeedItem

    /**
     * Fetches the elements of the given item
     */
    suspend fun getElements(item: ArticleItem, shouldFetch: Boolean? = DEFAULT_FETCH): List<ArticleItem>

    /**
     * Return `true` in case if item should be considered as widget item
     */
    fun isSectionWidgetItem(item: ArticleItem): Boolean

    /**
     * Holds the default value for the shouldFetch argument of getElements.
     */
    companion object {
        const val DEFAULT_FETCH = true
    }
}
