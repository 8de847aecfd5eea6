/*
 * Handles the dev-toggle switch: it writes the new checked state into the item, asks the settings
 * listener to apply it, and when the listener answers false puts both the item and the switch back
 * to the previous state.
 */
package app.settings;

import android.widget.CompoundButton;

import ch.brivetro.digital.settings.SettingsActivity;

public class DevToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DevToggleItem item;
    public final SettingsActivity.SettingsListener settingsModel;
    public final SettingsActivity.SwitchRowViewHolder holder;

    public DevToggleCheckListener(SettingsActivity.SwitchRowViewHolder holder, DevToggleItem item, SettingsActivity.SettingsListener settingsModel) {
        this.holder = holder;
        this.item = item;
        this.settingsModel = settingsModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        this.item.enabled = isChecked;

        // The item is updated before this call so the listener is handed the new state.
        boolean onOff = this.settingsModel.onDevToggleChecked(this.item);
        if (!onOff) {
            // Endpoint was not set, so switch it back off
            this.item.enabled = !isChecked;
            this.holder.switchView.setChecked(this.item.enabled);
        }

    }

}
