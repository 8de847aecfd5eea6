/*
 * Holds an optional list of legacy bookmark items, null by default.
 */
package ch.valneza.disco.domain.bookmark.legacy.model

import androidx.annotation.Keep

@Keep
data class LegacyBookmarkModel(val articles : List<LegacyBookmarkItem>? = null)
