/*
 * When run, opens the login overlay for the article, but only if the user lacks in-app access and
 * the paywall config reports the paywall as active. In every other case it does nothing.
 */
package app.paywall

import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.unity.paywall.model.LoginFragmentModel

class PaywallLoginRunnable(
    private val registrationOverlayManager: PaywallRegistrationOverlayManager,
    private val articleId:String,
) : Runnable {

    override fun run() {
        if (!registrationOverlayManager.userStatusProvider.isHaveInAppAccess
            && registrationOverlayManager.paywallConfig.isPaywallActive()
        ) {
            registrationOverlayManager.topNavigatorController.openLoginFragment(
                LoginFragmentModel(
                    isOverlayShown = true,
                    articleId = articleId,
                )
            )
        }
    }
}
