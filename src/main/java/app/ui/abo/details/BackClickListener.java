/*
 * Click listener that forwards a click to the back handling of the activity hosting an
 * InAppDetailsContainerFragment.
 */
package app.ui.abo.details;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ch.valneza.disco.ui.screens.abo.details.InAppDetailsContainerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final InAppDetailsContainerFragment fragment;

    public BackClickListener(InAppDetailsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        InAppDetailsContainerFragment.Companion companion = InAppDetailsContainerFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getActivity returns null while the fragment is not attached, so a click in that state
        // does nothing.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
