/*
 * Tracks, per set of permissions, whether the app has asked for them yet and what the last grant
 * result was. Both are kept in PreferenceUtils under keys built from a prefix plus the permission
 * names joined together. setPermissionsAsked writes both values, and the two getters read them.
 */
package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

class PermissionPreferences(context: Context) {

    private val preferenceUtils = PreferenceUtils(context)

    /**
     * Joins the names with no separator, so order matters: ["A","B"] gives "AB", a different key
     * from ["B","A"]. An empty list leaves only the prefix.
     */
    private fun getPermissionsString(permissions: List<String>): String {
        return permissions.fold("") { acc, value -> acc + value }
    }

    /**
     * Returns false until setPermissionsAsked has stored a result for this exact list.
     */
    fun getLastGrantResultForPermission(permissions: List<String>): Boolean {
        val permissionsStr = getPermissionsString(permissions)
        return preferenceUtils.getBooleanValue(PERMISSION_LAST_GRANT_RESULT_PREFRENCE + permissionsStr, false)
    }

    /**
     * Defaults to true, so it reports a first ask until setPermissionsAsked runs for the same
     * list.
     */
    fun isAskingFirstTime(permissions: List<String>): Boolean {
        val permissionsStr = getPermissionsString(permissions)
        return preferenceUtils.getBooleanValue(PERMISSION_PREFRENCE + permissionsStr, true)
    }

    /**
     * Clears the first-time flag and records the grant result together, keeping the two keys
     * consistent for this list.
     */
    fun setPermissionsAsked(permissions: List<String>, granted: Boolean) {
        val permissionsStr = getPermissionsString(permissions)
        preferenceUtils.setBooleanWithKey(PERMISSION_PREFRENCE + permissionsStr, false)
        preferenceUtils.setBooleanWithKey(PERMISSION_LAST_GRANT_RESULT_PREFRENCE + permissionsStr, granted)
    }

    companion object {
        const val PERMISSION_PREFRENCE = "PERMISSION_PREFERENCE_"
        const val PERMISSION_LAST_GRANT_RESULT_PREFRENCE = "PERMISSION_LAST_GRANT_RESULT_PREFRENCE_"
    }
}
