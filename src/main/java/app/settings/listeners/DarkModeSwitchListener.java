/*
 * Applies the settings screen's dark-mode switch. It reads the switch's checked state, sets the
 * app-wide AppCompat night mode to match, and stores the choice through the fragment's
 * NightModeConfigurator. It then finishes the hosting activity and starts it again from the same
 * intent so the new theme takes effect. The fragment's nightModeConfigurator must be set before
 * the first toggle, or the listener throws before changing anything.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import ch.valneza.disco.ui.screens.settings.SettingsFragment;

import app.nightmode.NightModeConfigurator;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final SwitchCompat darkModeSwitch;

    public DarkModeSwitchListener(SettingsFragment settingsFragment, SwitchCompat switchCompat) {
        this.fragment = settingsFragment;
        this.darkModeSwitch = switchCompat;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment settingsFragment = this.fragment;
        SwitchCompat switchCompat = this.darkModeSwitch;
        int initial = SettingsFragment.initialValue;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(switchCompat, "$sfDarkModeSwitch");
        NightModeConfigurator nightModeConfigurator = settingsFragment.nightModeConfigurator;
        if (nightModeConfigurator == null) {
            // An uninitialized nightModeConfigurator throws here, before the night mode or the
            // stored setting changes.
            Intrinsics.throwUninitializedPropertyAccessException("nightModeConfigurator");
            throw null;
        }
        // The state is read from the switch itself rather than from the callback's boolean
        // argument.
        boolean isChecked = switchCompat.isChecked();
        if (!isChecked) {
            // AppCompatDelegate mode 1 is MODE_NIGHT_NO; the branch below uses 2, MODE_NIGHT_YES.
            AppCompatDelegate.setDefaultNightMode(1);
            nightModeConfigurator.getNightModeSwitcher().setIsNightModeEnable(false);
        } else if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(2);
            nightModeConfigurator.getNightModeSwitcher().setIsNightModeEnable(true);
        }
        // Restart the hosting activity so the new night mode is applied
        Intent intent = null;
        // The intent is taken before finish() is called. It stays null when the fragment has no
        // activity.
        Activity activity = settingsFragment.getActivity();
        if (activity != null) {
            intent = activity.getIntent();
        }
        Activity activity2 = settingsFragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        // Started from the fragment after the old activity is finished, so the new instance is
        // created under the updated default night mode.
        settingsFragment.startActivity(intent);
    }
}
