/*
 * Persists a hidden-settings-shown flag in a private preference file; the getter and setter share
 * one key.
 */
package ch.valneza.unity.settings.misc.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import ch.valneza.unitysdk.misc.extensions.save

class UnitySettingsPreferenceUtils(val application: Application) {
    private val preference: SharedPreferences =
        application.getSharedPreferences("UnitySettingsPreference", Context.MODE_PRIVATE)

    /**
     * Returns false when the flag was never saved.
     */
    fun isHiddenSettingsShown(): Boolean = preference.getBoolean(KEY_HIDDEN_SETTINGS, false)

    fun setHiddenSettingsShown(value: Boolean) {
        preference.save(KEY_HIDDEN_SETTINGS, value)
    }

    companion object {
        /**
         * Changing this string orphans any value already stored.
         */
        private const val KEY_HIDDEN_SETTINGS = "HIDDEN_SETTINGS"
    }
}
