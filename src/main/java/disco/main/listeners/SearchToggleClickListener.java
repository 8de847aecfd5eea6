/*
 * Clears the current search and marks it closed on the fragment, undoing the flag that
 * SearchClickListener sets.
 */
package disco.main.listeners;

import android.view.View;

import ch.valneza.disco.ui.screens.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchToggleClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    public SearchToggleClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        MainFragment this$0 = fragment;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The search is cleared before the flag is reset, so if clearSearch throws, the fragment
        // still reports the search as open.
        this$0.getSearchComponent().clearSearch();
        this$0.searchWasOpened = false;
    }
}
