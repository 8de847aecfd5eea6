package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * A class which represents a YES/NO article rating
 *
 * @property questionId An identifier to use when posting YES/NO votes
 * @property label A human-readable string which should be placed above the YES/NO buttons
 * @property ratings A [Rating] instance which contains the total YES/NO vote counts
 */
data class ArticleRating(
        val id: String? = null,
        val questionId: String,
        val label: String?,
        val ratings: Rating,
        val hasVoted: Boolean? = null,
        val metaDataId: String? = null
) : Serializable {
    /**
     * Totals of yes and no votes; nothing here keeps them non-negative.
     */
    data class Rating(val up: Int, val down: Int) : Serializable
}
