package ch.valneza.unity.ui.base

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters

interface FeedTransformer {


    /**
     * Returns the posts to show, given the loading parameters and the current feed size.
     */
    fun transform(
        loadingParameters: ArticlesLoadingParameters,
        feedSize: Int,
        posts: List<ArticleItem>
    ): List<ArticleItem>

    /**
     * Sets the cell types of the given items
     */
    fun setCellsType(list: Collection<FeedItem>)

    /**
     * Allows grouping the items into categories; by default the posts are returned unchanged
     * @return feed items list
     */
    fun groupCategory(posts: List<FeedItem>): List<FeedItem>{ return posts}

}
