package ch.valneza.unity.disco.base.domain.paywall

import ch.valneza.unity.disco.base.model.UserProfile

/**
 * Callbacks for login, logout and web subscriber changes. The last one has an empty default body,
 * so implementers may skip it.
 */
interface PaywallStateListener {
    fun onLogin(sessionId: String, userProfile: UserProfile, isRegistration: Boolean = false)
    fun onLogout(sessionId: String)
    fun onWebSubscriberStatusChanged() {}
}
