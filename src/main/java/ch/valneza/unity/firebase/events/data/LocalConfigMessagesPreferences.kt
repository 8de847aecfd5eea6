/*
 * Stores local flags in their own SharedPreferences file: the local config messages string,
 * whether the fresh-install location sheet was shown, when the location permission prompt was last
 * shown and the last grant result. Missing entries fall back to defaults.
 */
package ch.valneza.unity.firebase.events.data

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

class LocalConfigMessagesPreferences(context: Context) {
    private val preferenceUtils: PreferenceUtils = PreferenceUtils(context, PREFERENCES_NAME)

    private val LOCAL_CONFIG: String = "local_config"
    private val FRESH_INSTALL_LOCATION_SHEET_SHOWN: String = "fresh_install_location_sheet_shown"
    private val LOCATION_PERMISSION_PROMPT_TIMESTAMP: String = "location_permission_prompt_timestamp"
    private val LAST_LOCATION_PERMISSION_GRANT_RESULT: String = "last_location_permission_grant_res"

    fun isFreshInstallLocationSheetShown(): Boolean {
        return preferenceUtils.getBooleanValue(FRESH_INSTALL_LOCATION_SHEET_SHOWN, false)
    }

    fun readLocalConfigMessages(): String {
        return preferenceUtils.getStringValue(LOCAL_CONFIG)
    }

    fun saveLocalConfig(value: String?) {
        preferenceUtils.setStringValue(LOCAL_CONFIG, value)
    }

    fun setFreshInstallLocationSheetShown() {
        preferenceUtils.setBooleanWithKey(FRESH_INSTALL_LOCATION_SHEET_SHOWN, true)
    }

    /**
     * -1 marks an absent value and becomes null; a stored -1 also yields null.
     */
    fun getLocationPermissionPromptTimestamp(): Long? {
        return preferenceUtils.getLongValue(LOCATION_PERMISSION_PROMPT_TIMESTAMP, -1)
            .takeIf { it != -1L }
    }

    /**
     * Overwrites any earlier prompt time with the current wall-clock milliseconds.
     */
    fun setLocationPermissionPromptTimestamp() {
        preferenceUtils.setLongValue(LOCATION_PERMISSION_PROMPT_TIMESTAMP, System.currentTimeMillis())
    }

    /**
     * False when nothing was ever recorded.
     */
    fun getLastLocationPermissionGrantResult(): Boolean {
        return preferenceUtils.getBooleanValue(LAST_LOCATION_PERMISSION_GRANT_RESULT, false)
    }

    fun setLastLocationPermissionGrantResult(value: Boolean) {
        preferenceUtils.setBooleanWithKey(LAST_LOCATION_PERMISSION_GRANT_RESULT, value)
    }

    companion object {
        private const val PREFERENCES_NAME = "LocalConfigMessagesPreferences"
    }
}
