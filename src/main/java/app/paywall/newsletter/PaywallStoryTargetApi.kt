/*
 * Connects the story component to the paywall. It reports whether the paywall is enabled and
 * whether the user is logged in, opens the login screen, and creates newsletter views. At
 * construction it registers one paywall state listener, which relays every login and logout to the
 * story login-status listeners collected in a set. Listeners can be added or removed at any time,
 * and they only receive events that happen after they were added.
 */
package app.paywall.newsletter

import android.view.View

import androidx.fragment.app.FragmentActivity

import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.domain.targetcomponents.StoryLoginStatusListener
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI

import app.navigation3.TopNavigatorController
import app.ui.story.newsletter.NewsletterComponentLayout

import javax.inject.Provider

@ActivityScope
class PaywallStoryTargetApi(
    private val paywallConfig: PaywallConfig,
    private val paywallUserStatusProvider: PaywallUserStatusController,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val topNavigatorController: TopNavigatorController,
    private val activity: FragmentActivity,
    private val newsletterProcessorProvider: Provider<NewsletterFeedsItemNetworkProcessor>
) : StoryTargetSpecificAPI {

    /**
     * Because this is a set, registering the same listener twice keeps one entry, so it is
     * notified once per event.
     */
    private val loginStatusListeners = mutableSetOf<StoryLoginStatusListener>()

    private val paywallStateListener: PaywallStateListener = object : PaywallStateListener {
        override fun onLogin(sessionId: String, userProfile: UserProfile, isFirstLogin: Boolean) {
            // Every registered listener receives true on login, whatever the session, profile or
            // first-login flag.
            loginStatusListeners.forEach { it.onLoginStatusChanged(true) }
        }

        override fun onLogout(sessionId: String) {
            loginStatusListeners.forEach { it.onLoginStatusChanged(false) }
        }

    }

    /**
     * Registering here, in the initializer, means login changes are relayed for the whole lifetime
     * of this activity-scoped instance.
     */
    init {
        this.paywallStateListenersUpdater.addListener(paywallStateListener)
    }

    override fun getNewsletterView(domainArticleElement: DomainArticleElement): View? {
        // A new layout is created on each call. It receives the Provider rather than a processor
        // instance, so it obtains processors itself.
        return NewsletterComponentLayout(activity, domainArticleElement, newsletterProcessorProvider)
    }

    override fun isPaywallEnabled(): Boolean {
        return paywallConfig.isPaywallNotDisabled()
    }

    override fun isUserLoggedIn(): Boolean {
        return paywallUserStatusProvider.isUserLoggedIn
    }

    override fun openLoginScreen() {
        topNavigatorController.openLoginFragment()
    }

    override fun setLoginStatusListener(loginStatusListener: StoryLoginStatusListener) {
        // Despite the setter-style name, this adds to the listeners already held instead of
        // replacing them.
        loginStatusListeners.add(loginStatusListener)
    }

    override fun removeLoginStatusListener(loginStatusListener: StoryLoginStatusListener) {
        loginStatusListeners.remove(loginStatusListener)
    }
}
