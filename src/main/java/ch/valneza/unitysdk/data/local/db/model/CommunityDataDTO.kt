/*
 * Room entity holding one article's community counters, each as a nullable String.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row per articleId; categoryId is indexed for queries filtering on it.
 */
@Entity(
    tableName = "community",
    indices = [Index("categoryId"), Index("articleId", unique = true)]
)
data class CommunityDataDTO(
    @PrimaryKey var articleId: String,
    var categoryId: String?,
    var likes: String?,
    var shares: String?,
    var bookmarks: String?,
    var reads: String?,
    var views: String?,
    var comments: String?,
    var contentRatings: String?
) : Serializable
