/*
 * Flips the dev toggle when its row is clicked, inverting the item's flag and pushing it to the
 * row's switch so item and switch agree.
 */
package app.settings;

import android.view.View;

import ch.brivetro.digital.settings.SettingsActivity;

public class DevToggleClickListener implements View.OnClickListener {

    public final SettingsActivity.SwitchRowViewHolder holder;
    public final DevToggleItem item;

    public DevToggleClickListener(SettingsActivity.SwitchRowViewHolder holder, DevToggleItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.item.enabled = !this.item.enabled;
        this.holder.switchView.setChecked(this.item.enabled);
    }
}
