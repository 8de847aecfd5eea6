/*
 * Submits the component's current search term. Setting the term on the view model's query LiveData
 * starts the search chain in SearchViewModel, the term is reported through the tracker's
 * trackSearch, and then the keyboard is hidden and focus leaves the field.
 */
package app.ui.search.listeners;

import android.widget.EditText;

import app.feed2.ViewExtensionsKt;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSubmitRunnable implements Runnable {
    public final SearchComponent component;

    public SearchSubmitRunnable(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public final void run() {
        SearchComponent searchComponent = this.component;
        Intrinsics.checkNotNullParameter(searchComponent, "this$0");
        SearchViewModel searchViewModel = searchComponent.viewModel;
        String searchTerm = searchComponent.searchTerm;
        // MutableLiveData.setValue must run on the main thread. The same term is tracked right
        // after, even when it is null or empty.
        searchViewModel.queryLiveData.setValue(searchTerm);
        searchViewModel.dscoTdaTracker.unityManager.trackSearch(searchTerm);
        EditText editText = searchComponent.searchEditText;
        if (editText != null) {
            // Both reads of searchEditText throw if the field has not been assigned.
            ViewExtensionsKt.hideKeyboard(editText);
            EditText editText2 = searchComponent.searchEditText;
            if (editText2 != null) {
                editText2.clearFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
    }
}
