/*
 * Holds the rating identifier from a creation response and is Java-serializable.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class ContentRatingCreationResponse(
    val ratingId: String
) : Serializable
