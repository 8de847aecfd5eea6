/*
 * When run, opens the login screen as an overlay for the given article, which may be null, without
 * checking the user's access or the paywall state.
 */
package app.paywall

import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.unity.paywall.model.LoginFragmentModel

class LoginFragmentRunnable(
    private val registrationOverlayManager: PaywallRegistrationOverlayManager,
    private val articleId: String?
) : Runnable {

    override fun run() {
        registrationOverlayManager.topNavigatorController.openLoginFragment(
            LoginFragmentModel(
                isOverlayShown = true,
                articleId = articleId
            )
        )
    }
}
