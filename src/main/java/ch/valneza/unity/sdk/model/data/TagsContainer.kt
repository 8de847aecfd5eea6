/*
 * Wraps a tag list, which defaults to null rather than empty.
 */
package ch.valneza.unity.sdk.model.data

import androidx.annotation.Keep

@Keep
data class TagsContainer (
    val tags: List<Tag>? = null,
)
