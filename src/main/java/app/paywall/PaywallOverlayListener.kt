/*
 * Reacts to each outcome of the login and paywall overlay by closing screens through
 * TopNavigatorController, setting the analytics place and clearing an article's read flag. Each
 * outcome stores a code in lastCloseStatus: 1 for login success, 2 for back, 3 for close, 4 for
 * login failure and 5 for the in-app details screen. Callers can read this code afterwards. The
 * firebaseEventsTracker parameter is not kept as a property.
 */
package app.paywall

import android.app.Activity

import app.analytics.FirebaseUnityTrackingManager
import app.navigation3.TopNavigatorController

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper
import ch.valneza.unity.disco.base.model.PaywallFeed
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitystory.misc.extensions.performHapticFeedback

class PaywallOverlayListener(
    private val topNavigatorController: TopNavigatorController,
    private val activity: Activity,
    private val discoAppStatusController: DiscoFirebaseEventsController,
    private val articleActivityRepository: ArticleActivityRepository,
    firebaseEventsTracker: FirebaseUnityTrackingManager,
    private val parselyAnalyticsHelper: ParselyAnalyticsHelper
) : LoginFragmentListener {

    /**
     * Stays 0 until some outcome arrives; only this class can write it.
     */
    override var lastCloseStatus: Int = 0
        private set

    override fun onLogout() = Unit

    override fun onLoginSuccess(shouldKeepOverlayOpen: Boolean) {
        activity.performHapticFeedback(true)
        lastCloseStatus = 1
        topNavigatorController.handleBackPress(true)
    }

    override fun onLoginSuccessFromDetails(paywallFeed: PaywallFeed?) {
        activity.performHapticFeedback(true)
        lastCloseStatus = 1
        topNavigatorController.handleBackPress(true)
    }

    /**
     * Back is handled twice here, against once for success or close.
     */
    override fun onLoginFail(paywallFeed: PaywallFeed?) {
        lastCloseStatus = 4
        topNavigatorController.handleBackPress(true)
        topNavigatorController.handleBackPress(true)

        // When a feed is present, the place is set to "afterPaywall" and the article's read flag
        // is removed.
        paywallFeed?.let { feed ->
            discoAppStatusController.eventsTracker.setCurrentPlace("afterPaywall")
            articleActivityRepository.removeArticleReadFlag(feed.articleId)
        }
    }

    /**
     * Unlike the other outcomes, this one issues no back press.
     */
    override fun onBackButtonPressed(paywallFeed: PaywallFeed?) {
        lastCloseStatus = 2
        paywallFeed?.let { feed ->
            discoAppStatusController.eventsTracker.setCurrentPlace("afterPaywall")
            articleActivityRepository.removeArticleReadFlag(feed.articleId)
        }
    }

    override fun closePaywallOverlay() {
        lastCloseStatus = 3
        topNavigatorController.handleBackPress(true)
    }

    /**
     * A conversion only stops Parse.ly engagement tracking; lastCloseStatus is unchanged.
     */
    override fun onPaywallOverlayConversion() = parselyAnalyticsHelper.stopEngagement()

    override fun openNativeLogin() = Unit

    override fun openAboScreen() {
        lastCloseStatus = 5
        topNavigatorController.openInAppDetailsScreen()
    }
}
