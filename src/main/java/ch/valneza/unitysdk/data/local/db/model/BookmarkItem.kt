/*
 * Room entity for one bookmarked article, keyed by articleId and Serializable for Java
 * serialization.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(
    tableName = "bookmark_item",
    indices = [Index("createdAt"), Index("articleId", unique = true)]
)
data class BookmarkItem(
    @PrimaryKey var articleId: String = "",
    var createdAt: Date = Date(),
    var imageUrl: String? = null,
    var keyword: String = "",
    var title: String = "",
    var isPremium: Boolean? = false,
    var type: String? = null,
    var url: String? = null,
    var openInNewWindow: Boolean? = null
) : Serializable
