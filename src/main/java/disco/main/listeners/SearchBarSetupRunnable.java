/*
 * Runs later to attach SearchToggleClickListener to the toolbar's search back image, so that
 * tapping the image clears the search. It does nothing if the fragment is no longer added to its
 * host.
 */
package disco.main.listeners;

import android.view.View;

import ch.valneza.disco.ui.screens.main.MainFragment;

import ch.valneza.disco.databinding.FragmentMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBarSetupRunnable implements Runnable {

    public final MainFragment fragment;
    public final FragmentMainBinding binding;

    public SearchBarSetupRunnable(MainFragment fragment, FragmentMainBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        MainFragment this$0 = fragment;
        FragmentMainBinding this_apply = binding;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");

        // The guard keeps a listener from being attached after the fragment has been removed and
        // before its binding is gone.
        if (this$0.isAdded()) {
            View searchBackImage = this_apply.fmToolbarView.searchBackImage;
            searchBackImage.setOnClickListener(new SearchToggleClickListener(this$0));
        }
    }

}
