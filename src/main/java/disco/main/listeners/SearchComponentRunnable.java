/*
 * Runs later to show the search UI, using the toolbar search container from the fragment's current
 * binding and the view captured at construction. If the binding or its toolbar container is null,
 * it does nothing. Unlike SearchClickListener, it does not set the fragment's searchWasOpened
 * flag.
 */
package disco.main.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import ch.valneza.disco.databinding.FragmentMainBinding;
import app.ui.binding.MainTopBarBinding;
import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.Intrinsics;

public final class SearchComponentRunnable implements Runnable {

    public final MainFragment fragment;
    public final View view;

    public SearchComponentRunnable(MainFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        MainFragment this$0 = fragment;
        View view = this.view;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");


        MainTopBarBinding topBarView;
        RelativeLayout tvSearchContainer;
        // The binding is read when the task runs, not when it was created, so a binding that is
        // null by then skips the work.
        FragmentMainBinding binding = this$0.getBinding();

        if (binding == null) {
            topBarView = null;
        } else {
            topBarView = binding.fmToolbarView;
        }
        if (topBarView != null) {
            tvSearchContainer = topBarView.searchContainer;
        } else {
            tvSearchContainer = null;
        }

        // Reached with a non-null container only when both the binding and fmToolbarView are
        // non-null.
        if (tvSearchContainer != null) {
            SearchComponent searchComponent = this$0.getSearchComponent();
            TopNavigatorController topNavigatorController = this$0.getTopNavigatorController();
            // This still throws IllegalStateException if the binding exists but the fragment has
            // no view.
            LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            searchComponent.show(topNavigatorController, view, tvSearchContainer, viewLifecycleOwner, this$0.isVisible());
        }
    }
}
