/*
 * Map function applied to each PagedList of a search Listing: it runs the setCellsType extension
 * on the list itself, then returns the list paired with the query from the captured (Listing,
 * query) pair.
 */
package app.ui.search.listeners;

import androidx.arch.core.util.Function;
import androidx.paging.PagedList;

import ch.valneza.unity.ui.misc.extensions.model.ArticleTeaserExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PagedListQueryMapper implements Function {
    public final Pair pair;

    public PagedListQueryMapper(Pair pair) {
        this.pair = pair;
    }

    public final Object apply(Object obj) {
        Pair queryPair = this.pair;
        PagedList pagedList = (PagedList) obj;
        // A null list fails this check with an exception before setCellsType runs.
        Intrinsics.checkNotNullExpressionValue(pagedList, "pagedList");
        ArticleTeaserExtensionsKt.setCellsType(pagedList);
        return new Pair(pagedList, queryPair.getSecond());
    }
}
