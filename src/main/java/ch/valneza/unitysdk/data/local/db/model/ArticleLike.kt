/*
 * Room entity linking an article id to an optional like activity id.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "article_like")
data class ArticleLike(
    @PrimaryKey var id: String = "",
    var likeActivityId: String? = null
)
