/*
 * Reacts to each ScreenCommand by storing its screen on the shared RegistrationOverlayManager and
 * re-running overlay tracking, but only when the screen changed and the fallbackScreen is not a
 * NinthFragmentScreen.
 */
package ch.valneza.disco.domain.paywall

import app.navigation.ScreenCommand
import app.navigation2.NinthFragmentScreen
import app.paywall.RegistrationOverlayManager

class PaywallRegistrationOverlayDetectorInit1(
    private val registrationOverlayManager: RegistrationOverlayManager,
) : (ScreenCommand) -> Unit {

    override fun invoke(event: ScreenCommand) {
        if (registrationOverlayManager.currentScreen != event.screen &&
            event.fallbackScreen !is NinthFragmentScreen
        ) {
            registrationOverlayManager.currentScreen = event.screen
            registrationOverlayManager.trackRegistrationOverlay()
        }
    }
}
