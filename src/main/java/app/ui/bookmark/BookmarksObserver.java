/*
 * Observer of the bookmark paged list that switches the fragment between the list and the
 * empty-state container. For a non-empty list it builds a new BookmarkAdapter with click and
 * delete callbacks and the fragment's date formatter, submits the list, and replaces any earlier
 * BookmarksItemDecoration with a fresh one. For an empty list it hides the list and shows the
 * empty container. While the fragment has no binding, an update changes nothing.
 */
package app.ui.bookmark;

import android.content.Context;
import android.view.View;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.paging.PagedListAdapter;

import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.disco.ui.screens.bookmark.BookmarkClickCallback;
import ch.valneza.disco.ui.screens.bookmark.BookmarkDeleteCallback;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

import ch.valneza.disco.databinding.FragmentBookmarksBinding;
import app.feed.tracking.DateLabelFormatter;
import app.bookmarks.adapter.BookmarkAdapter;
import app.bookmarks.adapter.BookmarksItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksObserver implements Observer {
    public final BookmarksFragment fragment;

    public BookmarksObserver(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        BookmarksFragment bookmarksFragment = this.fragment;
        // The emitted value is cast to PagedList, so any other type throws ClassCastException.
        PagedList pagedList = (PagedList) obj;
        int defaultPosition = BookmarksFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
        FragmentBookmarksBinding fragmentBinding = bookmarksFragment.getBinding();
        if (fragmentBinding != null) {
            Intrinsics.checkNotNullExpressionValue(pagedList, "pagedList");
            // An empty list skips the adapter setup and goes to the branch at the end that shows
            // the empty state.
            if (!pagedList.isEmpty()) {
                fragmentBinding.fbBookmarksRecyclerView.setVisibility(View.VISIBLE);
                fragmentBinding.fbNoBookmarksContainer.setVisibility(View.GONE);
                // If the fragment has no context, the visibility has already switched but no new
                // adapter is set, so the list view keeps whatever adapter it had before.
                Context context = bookmarksFragment.getContext();
                if (context != null) {
                    FragmentBookmarksBinding fragmentBinding2 = bookmarksFragment.getBinding();
                    if (fragmentBinding2 != null) {
                        final RecyclerView recyclerView = fragmentBinding2.fbBookmarksRecyclerView;
                        if (recyclerView != null) {
                            // A new layout manager is installed on every non-empty update and
                            // replaces the previous one.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            BookmarkClickCallback clickCallback = new BookmarkClickCallback(bookmarksFragment);
                            BookmarkDeleteCallback deleteCallback = new BookmarkDeleteCallback(bookmarksFragment);
                            // bookmarkHelper must be set before the first non-empty update. Otherwise an
                            // uninitialized-property exception is thrown after the visibility has
                            // been switched.
                            DateLabelFormatter dateLabelFormatter = bookmarksFragment.bookmarkHelper;
                            if (dateLabelFormatter != null) {
                                final PagedListAdapter<BookmarkItem, RecyclerView.ViewHolder> bookmarkAdapter = new BookmarkAdapter(context, clickCallback, deleteCallback, dateLabelFormatter);
                                // The list is submitted before the adapter is attached, so the
                                // adapter already holds the items when the view binds to it.
                                bookmarkAdapter.submitList(pagedList);
                                recyclerView.setAdapter(bookmarkAdapter);
                                // The loop runs from the last index down, so a removal does not
                                // shift the indexes still to be checked. For example, with
                                // matching decorations at 0 and 1, index 1 is removed and then
                                // index 0. Without this loop, each update would add one more
                                // decoration on top of the old ones.
                                for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                                    if (recyclerView.getItemDecorationAt(i) instanceof BookmarksItemDecoration) {
                                        recyclerView.removeItemDecorationAt(i);
                                    }
                                }
                                recyclerView.addItemDecoration(new BookmarksItemDecoration(context));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("bookmarkHelper");
                            throw null;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // This empty-state branch runs only when a binding exists and the list has no items.
            fragmentBinding.fbBookmarksRecyclerView.setVisibility(View.GONE);
            fragmentBinding.fbNoBookmarksContainer.setVisibility(View.VISIBLE);
        }
    }
}
