/*
 * Function object that passes a bookmark, possibly null, on to the fragment's onBookmarkDelete.
 */
package ch.valneza.disco.ui.screens.bookmark

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

class BookmarkDeleteCallback(private val fragment: BookmarksFragment) : (BookmarkItem?) -> Unit {
    override fun invoke(item: BookmarkItem?) {
        fragment.onBookmarkDelete(item)
    }
}
