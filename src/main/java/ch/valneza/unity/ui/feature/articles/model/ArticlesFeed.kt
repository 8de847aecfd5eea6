/*
 * Holds one page of feed items together with the content data loaded with it.
 */
package ch.valneza.unity.ui.feature.articles.model

import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.model.article.ContentData

data class ArticlesFeed(
    var articles: List<FeedItem>?,
    val contentData: ContentData?,
)
