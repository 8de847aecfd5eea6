/*
 * Converts a possibly null stored community record into the domain object, replacing each missing
 * count with "0".
 */
package ch.valneza.unitysdk.data.repository.extensions.model

import ch.valneza.unity.sdk.model.data.CommunityData
import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO

/**
 * Extension function to swap objects
 */
internal fun CommunityDataDTO?.toCommunityData(isLiked: Boolean): CommunityData {
    // Example: isLiked true with likes null or "0" gives "1", while isLiked false with null likes
    // falls through to "0".
    val numberLikes = (this?.likes == null || "0" == this.likes).let {
        if (isLiked.and(it)) "1" else this?.likes
    } ?: "0"

    return CommunityData(
        likes = numberLikes,
        shares = this?.shares ?: "0",
        bookmarks = this?.bookmarks ?: "0",
        reads = this?.reads ?: "0",
        views = this?.views ?: "0",
        comments = this?.comments ?: "0",
        contentRatings = this?.contentRatings ?: "0"
    )
}
