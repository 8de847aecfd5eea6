/*
 * Room entity for one cached article, keyed by id, with an indexed timestamp.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "article_detail")
data class ArticleDetail(
    @PrimaryKey var id: String = "",
    @ColumnInfo(index = true)
    var timestamp: Long = 0,
    var contentUpdated: String? = null,
    var categoryId: String? = null,
    @ColumnInfo(name = "detail")
    val article: String? = null
)
