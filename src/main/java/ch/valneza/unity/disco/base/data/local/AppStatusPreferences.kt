/*
 * Stores the app's previous and current version code and version name, plus a checked version
 * value, as key-value preferences through PreferenceUtils. Each property reads or writes the
 * stored value on every access without caching anything in the object. Because of this, values
 * survive restarts, and every instance built from any Context sees the same data. Integer values
 * read as 0 until they are first written.
 */
package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

/**
 * Class that holds previous, current and checked apps version numbers and codes
 */

class AppStatusPreferences(context: Context) {

    private val preferenceUtils = PreferenceUtils(context)

    var previousAppVersionCode: Int
        get() = preferenceUtils.getIntValue(PREV_APP_VERSION, 0)
        set(versionCode) = preferenceUtils.setIntValue(PREV_APP_VERSION, versionCode)

    var previousAppVersionNumber: String?
        get() = preferenceUtils.getStringValue(PREV_APP_VERSION_NUMBER, "")
        set(versionNumber) = preferenceUtils.setStringValue(PREV_APP_VERSION_NUMBER, versionNumber)

    var currentAppVersionCode: Int
        get() = preferenceUtils.getIntValue(CURRENT_APP_VERSION, 0)
        set(value) = preferenceUtils.setIntValue(CURRENT_APP_VERSION, value)

    var currentAppVersionNumber: String?
        get() = preferenceUtils.getStringValue(CURRENT_APP_VERSION_NUMBER, "")
        set(value) = preferenceUtils.setStringValue(CURRENT_APP_VERSION_NUMBER, value)

    /**
     * Stored as an Int, unlike the String-typed version-name properties, and reads 0 before any
     * write.
     */
    var checkedAppVersionNumber: Int
        get() = preferenceUtils.getIntValue(CHECKED_APP_VERSION_NUMBER, 0)
        set(value) = preferenceUtils.setIntValue(CHECKED_APP_VERSION_NUMBER, value)

    /**
     * These strings are the stored keys, so changing one makes the value saved under the old key
     * unreachable.
     */
    companion object {
        const val PREV_APP_VERSION = "previous_app_version"
        const val PREV_APP_VERSION_NUMBER = "previous_app_version_number"

        const val CURRENT_APP_VERSION = "current_app_version"
        const val CURRENT_APP_VERSION_NUMBER = "current_app_version_number"

        const val CHECKED_APP_VERSION_NUMBER = "checked_app_version_number"
    }
}
