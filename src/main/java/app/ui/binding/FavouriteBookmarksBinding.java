/*
 * Holds a bookmarks list screen: a LinearLayout root, the RecyclerView of bookmarks, and a
 * LinearLayout shown for the empty state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FavouriteBookmarksBinding implements ViewBinding {
    public final RecyclerView bookmarksRecyclerView;
    public final LinearLayout noBookmarksContainer;
    public final LinearLayout rootView;

    /**
     * Views are stored as given; toggling between the list and the empty container is left to
     * callers.
     */
    public FavouriteBookmarksBinding(LinearLayout rootView, RecyclerView fbBookmarksRecyclerView, LinearLayout fbNoBookmarksContainer) {
        this.rootView = rootView;
        this.bookmarksRecyclerView = fbBookmarksRecyclerView;
        this.noBookmarksContainer = fbNoBookmarksContainer;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
