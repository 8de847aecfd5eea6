/*
 * Carries only the boolean rating for an update and is Java-serializable.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class ContentRatingUpdateRequest(
    val rating: Boolean
) : Serializable
