/*
 * Function object that passes a clicked bookmark, possibly null, on to the fragment's
 * onBookmarkClicked.
 */
package ch.valneza.disco.ui.screens.bookmark

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

class BookmarkClickCallback(private val fragment: BookmarksFragment) : (BookmarkItem?) -> Unit {
    override fun invoke(item: BookmarkItem?) {
        fragment.onBookmarkClicked(item)
    }
}
