/*
 * Routes clicks on paywall account views by view id to actions on the host controller. Depending
 * on the id, it opens the in-app details screen, opens the account, bonus-program or profile page
 * in the internal browser, or invokes the host's dismiss callback. Clicks on ids not listed here
 * do nothing.
 */
package app.paywall.ui

import android.view.View
import ch.valneza.disco.R
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.ui.misc.extensions.replaceiOSText

class PaywallAccountClickListener(private val host: PaywallInfoController) : View.OnClickListener {
    override fun onClick(v: View) {
        when(v.id) {
            R.id.aplPaywallAccountAboButton -> {
                host.topNavigatorController.openInAppDetailsScreen()
            }
            R.id.aplPaywallAccountStatusButton -> {
                // Nothing opens when the account URL is not configured.
                PaywallConfig.PAYWALL_MY_ACCOUNT?.let {
                    host.paywallViewModel.webNavigator.openInternalBrowser(
                        url = it
                    )
                }
            }
            R.id.tv_Logout -> {
                host.onDismiss?.invoke()
            }
            R.id.aplCarteBlancheLinkTextView -> {
                host.paywallViewModel.let {
                    val url = it.userProfileTargetConfig.getBonusProgramDetailsLink().replaceiOSText(it.userProfileTargetConfig.getBonusProgramLinkHost())
                    // The browser opens only for a URL that is both non-null and non-empty.
                    if(url != null) {
                        if(url.isNotEmpty()) {
                            it.webNavigator.openInternalBrowser(url = url)
                        }
                    }
                }
            }
            R.id.aplCarteBlancheButton -> {
                host.paywallViewModel.let {
                    it.webNavigator.openInternalBrowser(url = it.userProfileTargetConfig.getUserProfileUrl())
                }
            }
        }
    }
}
