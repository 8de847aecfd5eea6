/*
 * Describes the current user's session: login state, tokens, nickname and subscription. Paywall
 * session id and subscription default to null and false.
 */
package ch.valneza.unity.domain.usecases.app

interface UnityUserSessionInfo {
    val appToken: String?
    fun getAppTokenFor(url: String?): String?
    val nickname: String?
    val isLoggedIn: Boolean
    val paywallSessionId: String?
        get() = null
    val isUserHaveSubscription: Boolean
        get() = false
}
