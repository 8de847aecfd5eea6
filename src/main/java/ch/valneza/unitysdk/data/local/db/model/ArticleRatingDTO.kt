/*
 * Room entity recording one rating vote; it is Serializable for Java serialization.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(tableName = "article_ratings")
data class ArticleRatingDTO(
    @PrimaryKey @ColumnInfo(name = "id") var metaDataId: String,
    var ratingId: String,
    var questionId: String,
    var hasVoted: Boolean,
    var creationDate: Date
) : Serializable
