package ch.valneza.unity.paywall.ui

import ch.valneza.unity.disco.base.model.PaywallFeed

/**
 * Hears how the login / paywall overlay ended. lastCloseStatus tells the last way it closed:
 * 1 logged in, 2 back pressed, 3 overlay closed, 4 login failed, 5 went to the subscription offers.
 */
interface LoginFragmentListener {
    val lastCloseStatus: Int

    fun onLogout()

    fun onLoginSuccess(shouldKeepOverlayOpen: Boolean)

    fun onLoginSuccessFromDetails(paywallFeed: PaywallFeed?)

    fun onLoginFail(paywallFeed: PaywallFeed?)

    fun onBackButtonPressed(paywallFeed: PaywallFeed?)

    fun closePaywallOverlay()

    fun onPaywallOverlayConversion()

    fun openNativeLogin()

    fun openAboScreen()
}
