/*
 * Click listener that asks the search component to clear its search, but only while the
 * component's isClosed flag is false; a click while the flag is true does nothing.
 */
package app.ui.search.listeners;

import android.view.View;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchComponent component;

    public SearchClickListener(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public final void onClick(View view) {
        SearchComponent searchComponent = this.component;
        Intrinsics.checkNotNullParameter(searchComponent, "this$0");
        if (!searchComponent.isClosed) {
            searchComponent.clearSearch();
        }
    }
}
