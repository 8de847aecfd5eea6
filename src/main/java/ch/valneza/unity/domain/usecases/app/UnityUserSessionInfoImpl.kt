/*
 * Reports a logged-out user: every token and name is null, isLoggedIn is false, and the interface
 * defaults apply.
 */
package ch.valneza.unity.domain.usecases.app

class UnityUserSessionInfoImpl: UnityUserSessionInfo {
    override val appToken: String?
        get() = null

    override val nickname: String?
        get() = null

    override fun getAppTokenFor(url: String?): String? = null

    override val isLoggedIn: Boolean
        get() = false
}
