/*
 * Keeps paywall state in a preference store of its own. It holds the login and logout states, the
 * last tracking overlay response, the validate-session response and a fresh-install tracking flag.
 * Each value is a getter and setter pair over one key from the companion object, and all reads and
 * writes go through a single PreferenceUtils instance.
 */
package ch.valneza.unity.paywall.data.local

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

class PaywallEventsPreferences(val context: Context) {
    /**
     * The store name keeps these keys apart from other preference files.
     */
    private val preferenceUtils: PreferenceUtils = PreferenceUtils(context, "PaywallEventsPreferences")
    val loginState: String
        get() = preferenceUtils.getStringValue(PAYWALL_LOGIN_STATE)

    /**
     * The nullable value is passed to PreferenceUtils as it is; this file does not filter nulls.
     */
    fun saveLoginState(value: String?) {
        preferenceUtils.setStringValue(PAYWALL_LOGIN_STATE,value)
    }

    val logoutState: String
        get() = preferenceUtils.getStringValue(PAYWALL_LOGOUT_STATE)

    fun saveLogoutState(value: String?) {
        preferenceUtils.setStringValue(PAYWALL_LOGOUT_STATE,value)
    }

    val lastPaywallTrackingOverlay: String
        get() = preferenceUtils.getStringValue(LAST_PAYWALL_TRACKING_OVERLAY)

    fun saveLastPaywallTrackingOverlayResponse(value: String?) {
        preferenceUtils.setStringValue(LAST_PAYWALL_TRACKING_OVERLAY,value)
    }

    val isFreshAppInstallPaywallTracked: Boolean
        get() = preferenceUtils.getBooleanValue(IS_FRESH_APP_PAYWALL_TRACK,false)

    fun setFreshAppInstallPaywallTrack(value: Boolean) {
        preferenceUtils.setBooleanWithKey(IS_FRESH_APP_PAYWALL_TRACK,value)
    }

    val validateSessionResponse: String
        get() = preferenceUtils.getStringValue(VALIDATE_SESSION_RESPONSE)

    fun saveValidateSessionResponse(value: String?) {
        preferenceUtils.setStringValue(VALIDATE_SESSION_RESPONSE,value)
    }



    companion object{
        private const val LAST_PAYWALL_TRACKING_OVERLAY = "last_paywall_tracking_overlay"
        private const val PAYWALL_LOGIN_STATE = "paywall_login_state"
        private const val PAYWALL_LOGOUT_STATE = "paywall_logout_state"
        private const val VALIDATE_SESSION_RESPONSE = "fresh_install_location_sheet_shown"
        /**
         * This is the only public key, so code outside this class can refer to it directly.
         */
        const val IS_FRESH_APP_PAYWALL_TRACK = "is_fresh_app_install_paywall"
    }

}
