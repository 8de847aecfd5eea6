/*
 * Room entity recording one rating's voted state for a question, one row per ratingId.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * metaDataId is indexed for queries that filter by it.
 */
@Entity(
    tableName = "content_rating",
    indices = [Index("ratingId", unique = true), Index("metaDataId")]
)
data class ContentRatingDTO(
    var metaDataId: String,
    @PrimaryKey var ratingId: String,
    var questionId: String,
    var hasVoted: Boolean,
    var creationDate: Date
) : Serializable
