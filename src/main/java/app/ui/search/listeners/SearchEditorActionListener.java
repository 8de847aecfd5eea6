/*
 * Starts a search from the keyboard's action key.
 */
package app.ui.search.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchComponent component;

    public SearchEditorActionListener(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3, 2 and 6 are Android's IME search, go and done actions; any other action returns false
        // so the default handling runs.
        if (actionId != 3 && actionId != 2 && actionId != 6) {
            return false;
        }
        SearchComponent searchComponent = this.component;
        // SearchStatusObserver reads isPendingUpdate on the next matching LOADING state, so the
        // flag must be set before performSearch. Returning true consumes the action.
        searchComponent.wasClosed = true;
        searchComponent.isPendingUpdate = true;
        searchComponent.performSearch();
        return true;
    }
}
