/*
 * Handles a URL reached after a paywall login, registration or subscription activation. checkUrl
 * matches the URL host against three success hosts. On a match it reports the overlay result to
 * statistics first, then takes the session id, email and user id from the query string. It passes
 * these to PaywallUtils and then notifies the listener. Any other host returns false with no side
 * effects.
 */
package ch.valneza.unity.paywall.domain

import android.net.Uri
import android.text.TextUtils
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing
import ch.valneza.unity.disco.base.model.PaywallFeed
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.ui.LoginFragmentListener

class LoginSuccessProcessor(val baseStatisticsManager: BaseStatisticsManager, val listener: LoginFragmentListener?,
                            val paywallUtils: PaywallUtils, val feed: PaywallFeed?, val isRegistration: Boolean) {
    private fun handleLogin(url: String) {
        val uri = Uri.parse(url)
        val sessionId = uri.getQueryParameter("session_id")
        val email = uri.getQueryParameter("email")
        val userId = uri.getQueryParameter("user_id")
        // An empty or missing session_id skips the login and the listener calls. Email and user id
        // may be null and are stored as they are.
        if (!TextUtils.isEmpty(sessionId)) {
            val userProfile = UserProfile()
            userProfile.userId = userId
            userProfile.email = email
            paywallUtils.onLogin(sessionId, userProfile, isRegistration)
            if (listener != null) {
                // When a feed is present, the feed itself goes to the listener; otherwise the
                // listener gets only the registration flag.
                if (feed != null) {
                    listener.onLoginSuccessFromDetails(feed)
                } else listener.onLoginSuccess(isRegistration)
            }
        }
    }

    private fun sendActionToServer(host: String) {
        // Without a feed, no statistics are sent.
        if (feed != null) {
            // isRegistration wins over the host. For example, an activation host with
            // isRegistration true reports "register", not "activate".
            val action: String =
                    if (isRegistration) "register" else if (PaywallConfig.ACTIVATE_DIGITAL_SUBSCRIBTION == host) "activate" else "login"
            baseStatisticsManager.paywallOverlayResult(feed, action)
        }
    }

    fun checkUrl(url: String): Boolean {
        val host = UrlProcessing.getHostFromUrl(url)
        return if (PaywallConfig.LOGIN_SUCCESS == host || PaywallConfig.REGISTRATION_SUCCESS == host || PaywallConfig.ACTIVATE_DIGITAL_SUBSCRIBTION == host) {
            sendActionToServer(host)
            handleLogin(url)
            // The result is true for any matching host, even when handleLogin found no session id.
            true
        } else {
            false
        }
    }
}
