/*
 * Callback that stores a bookmark flag on the share toolbar, then refreshes its bookmark icon.
 */
package ch.valneza.disco.ui.screens.custom

import app.article.actions.ShareToolbar

class ShareToolbarBookmarkSetter(val shareToolbar: ShareToolbar): (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        shareToolbar.isBookmarked = data
        shareToolbar.updateBookmarkIcon()
    }
}
