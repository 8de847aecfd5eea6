/*
 * Shows the user's bookmarks and handles taps and deletions from the list. When the view is
 * created, it observes paged bookmark data from the controller's DAO through BookmarksObserver,
 * then starts the legacy bookmark migration. A click on a link marked to open in a new window
 * opens an external browser. Any other click opens story details, with a tracking model built from
 * the adapter's current snapshot. A delete removes the bookmark by its article id.
 */
package ch.valneza.disco.ui.screens.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.tracking.DateLabelFormatter
import app.ui.base.BaseBindingFragment
import app.ui.bookmark.BookmarksController
import app.ui.bookmark.BookmarksObserver
import app.bookmarks.adapter.BookmarkAdapter
import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentBookmarksBinding
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager
import ch.valneza.unity.domain.misc.extensions.getPagedData
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import javax.inject.Inject

class BookmarksFragment : BaseBindingFragment<FragmentBookmarksBinding>() {

    @Inject
    lateinit var bookmarkMigrationManager: BookmarkMigrationManager

    @Inject
    lateinit var bookmarksViewModel: BookmarksController

    @Inject
    lateinit var bookmarkHelper: DateLabelFormatter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookmarksBinding
        get() = FragmentBookmarksBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again with each new view; pages hold 50 items.
        bookmarksViewModel.bookmarkDao.getPagedData(pageSize = 50).observe(viewLifecycleOwner, BookmarksObserver(this))

        bookmarkMigrationManager.migrateData()
    }

    internal fun onBookmarkClicked(item: BookmarkItem?) {
        val adapter = binding?.fbBookmarksRecyclerView?.adapter
        // If the binding is gone or the adapter is not a BookmarkAdapter, list stays null and the
        // tracking model gets a null snapshot.
        val list = if (adapter is BookmarkAdapter) {
            adapter.currentList
        } else {
            null
        }
        val bookmarksController = bookmarksViewModel
        val trackingLabel = getString(R.string.UserBookmarks)

        // A null item fails this check and falls through to let, which then does nothing.
        if (item?.type == "link" && item.openInNewWindow == true) {
            bookmarksController.discoAppWebNavigator.openExternalBrowser(item.url, true)
            return
        }

        item?.let {
            val articleId = it.articleId
            bookmarksController.navigation.openStoryDetails(
                articleId,
                model = bookmarksController.tdaTrackingUtils.createTrackingModelForBookmarkedItems(
                    articleId,
                    list?.snapshot()
                ),
                previousScreenName = trackingLabel
            )
        }
    }

    internal fun onBookmarkDelete(item: BookmarkItem?) {
        val bookmarksController = bookmarksViewModel
        // A null item is ignored, so nothing is removed.
        item?.let {
            bookmarksController.bookmarkManager.removeBookmark(it.articleId)
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
