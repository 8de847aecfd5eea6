/*
 * A settings row that carries an on/off state; its value starts empty.
 */
package app.settings;

public class DevToggleItem extends SettingsItem {

    public boolean enabled;

    public DevToggleItem(int type, String label, boolean enabled) {
        super(type, label, "");
        this.enabled = enabled;
    }

}
