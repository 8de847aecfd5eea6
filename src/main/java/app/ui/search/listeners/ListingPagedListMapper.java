/*
 * Switch-map function for SearchViewModel: from a (Listing, query) pair it returns the listing's
 * paged-list LiveData, and PagedListQueryMapper keeps the query beside each list.
 */
package app.ui.search.listeners;

import androidx.arch.core.util.Function;

import ch.valneza.unitysdk.data.repository.util.Listing;

import kotlin.Pair;

import androidx.lifecycle.Transformations;

public final class ListingPagedListMapper implements Function {
    public static final ListingPagedListMapper INSTANCE = new ListingPagedListMapper();

    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        int loadItemCount = SearchViewModel.LOAD_ITEM_COUNTS;
        return Transformations.map(((Listing) pair.getFirst()).getPagedList(), new PagedListQueryMapper(pair));
    }
}
