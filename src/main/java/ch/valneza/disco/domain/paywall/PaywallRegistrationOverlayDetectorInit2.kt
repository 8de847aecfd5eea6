/*
 * Reacts to each ScreenState by storing its screen as the manager's currentContent and re-running
 * overlay tracking; a repeated state with the same screen triggers nothing.
 */
package ch.valneza.disco.domain.paywall

import app.navigation.ScreenState
import app.paywall.RegistrationOverlayManager

class PaywallRegistrationOverlayDetectorInit2(
    private val registrationOverlayManager: RegistrationOverlayManager,
) : (ScreenState) -> Unit {

    override fun invoke(event: ScreenState) {
        if (registrationOverlayManager.currentContent != event.screen) {
            registrationOverlayManager.currentContent = event.screen
            /**
             * track content change
             */
            registrationOverlayManager.trackRegistrationOverlay()
        }
    }
}
