/*
 * Room entity holding an article's read time; null readAt stores none.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(tableName = "article_state")
data class ArticleState(
    @PrimaryKey var id: String = "",
    val readAt: Instant? = null
)
