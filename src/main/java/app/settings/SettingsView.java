/*
 * Empty marker type for the settings screen; SettingsModel casts it to SettingsActivity.
 */
package app.settings;

public interface SettingsView {}
