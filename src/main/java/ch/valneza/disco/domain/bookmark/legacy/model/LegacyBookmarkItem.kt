/*
 * Holds a legacy bookmark entry whose bookmarkId prefers legacy_id and falls back to id, logging
 * both on each read.
 */
package ch.valneza.disco.domain.bookmark.legacy.model

import androidx.annotation.Keep
import timber.log.Timber

@Keep
data class LegacyBookmarkItem(val id: String? = null, val legacy_id: String? = null) {

    val bookmarkId: String?
        get() {
            Timber.d("legacy_id $legacy_id $id")

            return legacy_id?: id
        }
}
