/*
 * Wraps a list of ContentRating entries as a Java-serializable response.
 */
package ch.valneza.unitysdk.data.model

import ch.valneza.unity.sdk.model.data.ContentRating
import java.io.Serializable

data class ContentRatingResponse(
    val collection: List<ContentRating>
) : Serializable
