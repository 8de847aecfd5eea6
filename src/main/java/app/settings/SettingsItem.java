/*
 * Plain holder for one settings row: a numeric type, a label and an optional value.
 */
package app.settings;

public class SettingsItem {

    /**
     * The code here uses 0 for info rows and 1 for the dev toggle.
     */
    public int type; // debug info / dev toggle item
    public String label;
    public String value;

    public SettingsItem(int type, String label, String value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }

    /**
     * The value stays null with this constructor.
     */
    public SettingsItem(int type, String label) {
        this.type = type;
        this.label = label;
    }

}
