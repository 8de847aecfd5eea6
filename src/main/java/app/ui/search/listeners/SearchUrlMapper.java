/*
 * Map function from a query string to a (Listing, query) pair. It builds the article-search URL
 * from the remote config template, then asks the repository for a listing of results. The query
 * stays as the pair's second value so downstream observers can match results to the current term.
 */
package app.ui.search.listeners;

import android.net.Uri;

import androidx.arch.core.util.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchUrlMapper implements Function {
    public final SearchViewModel viewModel;

    public SearchUrlMapper(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    public final Object apply(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        String query = (String) obj;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        String searchUrl = null;
        // A null or empty query leaves searchUrl null, as does a missing template; the repository
        // is still called, with null.
        boolean isEmpty = query == null || query.length() == 0;
        String articlesSearchUrl;
        if (!isEmpty) {
            articlesSearchUrl = searchViewModel.config.getArticlesSearchUrl();
            if (articlesSearchUrl != null) {
                String tenantId = String.valueOf(searchViewModel.unityPreferenceUtils.getTenantId());
                // Placeholders are filled in order, e.g. "/t/{tenantId}/s/{searchTerm}" with
                // tenant 5 and "cat" gives "/t/5/s/cat". The term is percent-encoded before it is
                // inserted.
                String withTenant = StringsKt.replace(articlesSearchUrl, "{tenantId}", tenantId, false);
                Intrinsics.checkNotNullExpressionValue(query, "it");
                searchUrl = StringsKt.replace(withTenant, "{searchTerm}", Uri.encode(query), false);
            }
        }
        // LOAD_ITEM_COUNTS (20) is passed along with the URL.
        return new Pair(searchViewModel.repository.searchArticles(searchUrl, SearchViewModel.LOAD_ITEM_COUNTS), query);
    }
}
