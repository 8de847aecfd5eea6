/*
 * Answers the in-app subscription callbacks. The info, contact and FAQ clicks open their
 * PaywallConfig URLs in the given activity's internal browser, and the register click is forwarded
 * to the navigator with toRegister unchanged.
 */
package app.ui.abo.details

import android.app.Activity
import ch.valneza.unity.inapp.ui.InAppFragmentListener
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.ui.misc.extensions.openInternalBrowser
import app.navigation3.TopNavigatorController

class BookmarkPresenter(
    private val activity: Activity,
    private val navigator: TopNavigatorController
) : InAppFragmentListener {

    override fun aboInfoClick() {
        activity.openInternalBrowser(PaywallConfig.ABO_URL)
    }

    override fun aboContactClick() {
        activity.openInternalBrowser(PaywallConfig.ABO_CONTACT)
    }

    override fun aboFAQClick() {
        activity.openInternalBrowser(PaywallConfig.ABO_FAQ)
    }

    override fun aboRegisterClick(toRegister: Boolean) {
        navigator.openRegistrationFragment(toRegister)
    }
}
