/*
 * Settings navigation callbacks; opening the login debug webpage defaults to doing nothing.
 */
package ch.valneza.unity.settings.ui.navigation

interface UnitySettingsNavigator {
    fun tenantNavigateUp()
    fun openTenantScreen()

    fun openLoginDebugWebpage() {}
}
