/*
 * Text watcher that passes each new text of the search field to the component so it can update the
 * visibility of its clear control and hits.
 */
package app.ui.search.listeners;

import app.text.SimpleTextWatcher;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

public final class SearchTextWatcher extends SimpleTextWatcher {
    public final SearchComponent component;

    public SearchTextWatcher(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null".
        this.component.updateClearAndHitsVisibility(String.valueOf(charSequence));
    }
}
