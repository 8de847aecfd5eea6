/*
 * For each DomainCategoryItem, sets the manager's appInForeground flag to whether the item is a
 * home category, then re-runs tracking even if the flag is unchanged.
 */
package ch.valneza.disco.domain.paywall

import app.util.isHomeCategory
import ch.valneza.disco.model.domain.DomainCategoryItem
import app.paywall.RegistrationOverlayManager

class PaywallRegistrationOverlayDetectorInit3(
    private val registrationOverlayManager: RegistrationOverlayManager,
) : (DomainCategoryItem) -> Unit {

    override fun invoke(it: DomainCategoryItem) {
        registrationOverlayManager.appInForeground = it.isHomeCategory()
        registrationOverlayManager.trackRegistrationOverlay()
    }
}
