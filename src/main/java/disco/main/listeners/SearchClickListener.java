/*
 * Opens the search UI when clicked. It passes the search component the fragment's top navigator,
 * the root view captured at construction, the toolbar search container and the view lifecycle
 * owner, then marks the search as opened on the fragment.
 */
package disco.main.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import ch.valneza.disco.databinding.FragmentMainBinding;
import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final FragmentMainBinding binding;
    public final MainFragment fragment;
    public final View view;

    public SearchClickListener(FragmentMainBinding binding, MainFragment fragment, View view) {
        this.binding = binding;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view passed to onClick is not used; root is the view captured when the
        // listener was created.
        FragmentMainBinding this_apply = this.binding;
        MainFragment this$0 = this.fragment;
        View root = this.view;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(root, "$view");


        RelativeLayout tvSearchContainer = this_apply.fmToolbarView.searchContainer;
        SearchComponent searchComponent = this$0.getSearchComponent();
        TopNavigatorController topNavigatorController = this$0.getTopNavigatorController();

        Intrinsics.checkNotNullExpressionValue(tvSearchContainer, "tvSearchContainer");
        // Fragment.getViewLifecycleOwner throws IllegalStateException when the fragment has no
        // view, so this click handler assumes the view still exists.
        LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // The fragment's current visibility is passed in as well; the flag below is only set after
        // show returns, so an exception in show leaves the flag unchanged.
        searchComponent.show(topNavigatorController, root, tvSearchContainer, viewLifecycleOwner, this$0.isVisible());
        // SearchToggleClickListener resets this flag to false when the search is cleared.
        this$0.searchWasOpened = true;
    }
}
