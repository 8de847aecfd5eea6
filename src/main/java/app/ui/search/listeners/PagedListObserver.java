/*
 * Observes the paged search results and hands each list to the search component's adapter, but
 * only when the result's query still matches the component's current search term. Results for any
 * other term are logged and dropped.
 */
package app.ui.search.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import app.ui.networkstate.FeaturedFeedAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PagedListObserver implements Observer {
    public final SearchComponent component;

    public PagedListObserver(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public final void onChanged(Object obj) {
        String second;
        SearchComponent searchComponent = this.component;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(searchComponent, "this$0");
        Timber.d(Intrinsics.stringPlus("submit string ", pair.getSecond()), new Object[0]);
        // Stale results are filtered out here: if "cats" was typed after "cat", a late list tagged
        // "cat" fails this check and is not shown. Two null terms also compare equal.
        if (Intrinsics.areEqual(searchComponent.searchTerm, pair.getSecond())) {
            Timber.d(Intrinsics.stringPlus("submit adapter ", pair.getSecond()));
            FeaturedFeedAdapter featuredFeedAdapter = searchComponent.adapter;
            if (featuredFeedAdapter != null) {
                // The list is submitted first, and the section name is then set on the same
                // adapter.
                featuredFeedAdapter.submitList((PagedList) pair.getFirst());
                FeaturedFeedAdapter featuredFeedAdapter2 = searchComponent.adapter;
                if (featuredFeedAdapter2 != null) {
                    second = (String) pair.getSecond();
                    Intrinsics.checkNotNullParameter(second, "<set-?>");
                    featuredFeedAdapter2.setSectionName(second);
                    return;
                }
                // Reaching either throw means adapter was read before it was assigned.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
