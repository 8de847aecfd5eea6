package ch.valneza.unitystory.domain.targetcomponents

import android.view.View
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * Hooks the host app supplies for the story screen; each default reports no paywall, no login and
 * no newsletter view, so an empty implementation keeps polls disabled.
 */
interface StoryTargetSpecificAPI {

    /**
     * Use this method to check if paywall is enabled
     */
    fun isPaywallEnabled(): Boolean = false

    /**
     * Use this method to check if the user is logged in
     */
    fun isUserLoggedIn(): Boolean = false

    /**
     * Use this method to set the listener for login status change
     */
    fun setLoginStatusListener(loginStatusListener: StoryLoginStatusListener) {}

    /**
     * Use this method to remove the listener for login status change
     */
    fun removeLoginStatusListener(loginStatusListener: StoryLoginStatusListener) {}

    /**
     * Use this method to open the login screen
     */
    fun openLoginScreen() {}

    /**
     * Use this method to get newsletter [View] for a newsletter element
     */
    fun getNewsletterView(domainArticleElement: DomainArticleElement): View? = null
}
