/*
 * Copies a hidden-settings switch into the fragment's PaywallUtils. The checked state turns the
 * custom session on or off. Turning it on also copies the text of the session-id field into
 * PaywallUtils.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionCustomToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HiddenSettingsFragment fragment;

    public SessionCustomToggleListener(HiddenSettingsFragment hiddenSettingsFragment) {
        this.fragment = hiddenSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HiddenSettingsFragment hiddenSettingsFragment = this.fragment;
        int initial = HiddenSettingsFragment.initialValue;
        Intrinsics.checkNotNullParameter(hiddenSettingsFragment, "this$0");
        hiddenSettingsFragment.getPaywallUtils().setUseCustomSession(isChecked);
        if (isChecked) {
            // The id is read only when the switch turns on. Edits to the field afterwards are not
            // picked up until the switch is turned off and on again.
            hiddenSettingsFragment.getPaywallUtils().setCustomSessionId(hiddenSettingsFragment.getBinding().hsfSwitchSessionIdEditText.getText().toString());
        }
    }
}
