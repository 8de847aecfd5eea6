/*
 * Sends links to the navigator's internal browser and builds resource text that depends on the
 * target.
 */
package ch.valneza.unity.inapp.domain.app

import android.app.Activity

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator

class CartBlancheLinksHandler(
    val activity: Activity,
    val navigator: AppNavigator,
    val domainConfig: UnityDomainConfig
) {
    fun handleCarteBlanchLink(link: String?) {
        // The link is passed as is, including null.
        navigator.openInternalBrowser(link)
    }

    fun openLinkInInternalBrowser(action: String, link: String?) {
        navigator.openInternalBrowser(link)
    }

    /**
     * German targets use the resource as a format pattern with replacement as its single argument.
     * Other targets get the raw resource string, and replacement is ignored. For example, "ID: %s"
     * with "123" gives "ID: 123" only on German targets.
     */
    fun replaceText(resId: Int, replacement: String): String {
        return if (!domainConfig.isGermanTarget()) {
            activity.getString(resId)
        } else {
            val virtualCartID: String = replacement
            String.format(
                activity.getString(resId),
                virtualCartID
            )
        }
    }


}
