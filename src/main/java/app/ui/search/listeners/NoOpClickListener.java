/*
 * Shared click listener whose handler only reads SearchComponent.DEFAULT_VALUE, so a click changes
 * no view or search state.
 */
package app.ui.search.listeners;

import android.view.View;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(View view) {
        int value = SearchComponent.DEFAULT_VALUE;
    }
}
