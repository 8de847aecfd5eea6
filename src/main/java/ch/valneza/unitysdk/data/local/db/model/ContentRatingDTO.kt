package ch.valneza.unitysdk.data.local.db.model

import java.io.Serializable
import java.util.Date

/**
 * Serializable requires every field, including Date, to be serializable; changing types breaks
 * this.
 */
data class ContentRatingDTO(
    var metaDataId: String,
    var ratingId: String,
    var questionId: String,
    var hasVoted: Boolean,
    var creationDate: Date
) : Serializable
