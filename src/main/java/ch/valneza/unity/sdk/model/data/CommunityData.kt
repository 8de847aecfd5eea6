/*
 * Holds one item's community counters, each kept as a nullable string rather than a number, and
 * serializable through java.io.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class CommunityData(
        var likes: String?,
        var shares: String?,
        var bookmarks: String?,
        var reads: String?,
        var views: String?,
        var comments: String?,
        var contentRatings: String?
) : Serializable
