/*
 * Activity-scoped fan-out that forwards login, logout and web subscriber events to every
 * registered PaywallStateListener, in the order they were added.
 */
package ch.valneza.unity.disco.base.domain.paywall

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.model.UserProfile

@ActivityScope
class PaywallStateListenersUpdater {

    /**
     * Duplicates are allowed, so a listener added twice gets called twice, and removing it drops
     * only the first match.
     */
    val list = mutableListOf<PaywallStateListener>()

    fun addListener(paywallStateListener: PaywallStateListener) {
        list.add(paywallStateListener)
    }

    fun removeListener(paywallStateListener: PaywallStateListener) {
        list.remove(paywallStateListener)
    }

    fun onLogin(sessionId: String, userProfile: UserProfile, isRegistration: Boolean = false) {
        // Iterating a copy lets listeners unregister themselves from inside the callback.
        list.toList().forEach { it.onLogin(sessionId, userProfile, isRegistration) }
    }

    fun onLogout(sessionId: String) {
        list.toList().forEach { it.onLogout(sessionId) }
    }

    fun onWebSubscriberStatusChanged() {
        list.toList().forEach { it.onWebSubscriberStatusChanged() }
    }
}
