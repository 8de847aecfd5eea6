package ch.valneza.unity.paywall.model

import ch.valneza.unity.disco.base.model.PaywallFeed
import java.io.Serializable

/**
 * What the login screen is opened with; it travels in the fragment's arguments under
 * "login_model_key". A null loginURL opens the plain login page.
 */
data class LoginFragmentModel(
    val isTest: Boolean = false,
    val loginURL: String? = null,
    val isRegistration: Boolean = false,
    val isOverlayShown: Boolean = false,
    val articleId: String? = null,
    val isOpenedFromReminder: Boolean = false,
    val isHideBackground: Boolean = false,
    val paywallFeed: PaywallFeed? = null,
    val trackingResultString: String? = null,
    val isPurchaseLogin: Boolean = false
) : Serializable
