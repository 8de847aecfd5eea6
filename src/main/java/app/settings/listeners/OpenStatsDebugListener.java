/*
 * Opens the stats debug screen when a view in the hidden settings fragment is tapped. It does this
 * by starting StatsDebugActivity from the fragment's activity. A tap while the fragment has no
 * activity does nothing.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment;
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenStatsDebugListener implements View.OnClickListener {
    public final HiddenSettingsFragment fragment;

    public OpenStatsDebugListener(HiddenSettingsFragment hiddenSettingsFragment) {
        this.fragment = hiddenSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initial = HiddenSettingsFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // The intent uses the fragment's activity as its context, the same activity checked
            // for null just above.
            activity.startActivity(new Intent(fragment.getActivity(), StatsDebugActivity.class));
        }
    }
}
