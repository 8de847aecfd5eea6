/*
 * Loads the subscription products when an activity starts and initializes the in-app manager from
 * the load callback. The in-app manager therefore starts only after the product load has reported
 * back.
 */
package ch.valneza.unity.inapp.domain.initializer

import androidx.fragment.app.FragmentActivity

import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.model.AboProductSections

class InAppActivityInitializer(
        var aboProductsManager: AboProductsManager,
        var inAppManager: InAppManager,
        var inAppProductsTrackManager: InAppProductsTrackManager) : ActivityInitializer {

    override fun init(activity: FragmentActivity) {
        aboProductsManager.loadAboProducts(object : AboProductsManager.OnAboProductListener {
            // The callback ignores the delivered sections, so init runs even when the list is null
            // or empty.
            override fun onLoadAboProducts(aboProductSections: List<AboProductSections.AboProductSection>?) {
                inAppManager.init()
            }
        })
    }
}
