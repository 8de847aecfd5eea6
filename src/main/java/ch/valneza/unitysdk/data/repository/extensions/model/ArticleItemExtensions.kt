package ch.valneza.unitysdk.data.repository.extensions.model

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.CommunityData
import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO

/**
 * Extension function to swap objects
 */
internal fun CommunityData.toCommunitiesDTO(id: String, category: String?): CommunityDataDTO =
    CommunityDataDTO(
        articleId = id,
        categoryId = category,
        likes = likes,
        shares = shares,
        bookmarks = bookmarks,
        reads = reads,
        views = views,
        comments = comments,
        contentRatings = contentRatings
    )

/**
 * Extension function to convert an object to a DTO model
 * to enable persisting data in a local database
 */
internal fun ArticleItem.toCommunitiesDTO(): CommunityDataDTO =
    clientdata?.community?.let { it.toCommunitiesDTO(id, category) }
        ?: CommunityDataDTO(
            articleId = id,
            categoryId = category,
            likes = "0",
            shares = "0",
            bookmarks = "0",
            reads = "0",
            views = "0",
            comments = "0",
            contentRatings = "0"
        )

/**
 * Utility extension function to convert objects of list to DTO list
 */
internal fun List<ArticleItem>.toCommunitiesDTO(): List<CommunityDataDTO> {
    // Order is kept one to one; an article without community data still yields an entry with every
    // counter set to "0", so the output size always equals the input size.
    val list = mutableListOf<CommunityDataDTO>()
    this.forEach { list.add(it.toCommunitiesDTO()) }
    return list
}
