/*
 * Logs paywall, sales and content-view events through the Facebook app events logger. The init
 * block initializes the SDK if needed, activates app event logging and turns off debug output.
 * Because Kotlin initializes in declaration order, this happens before the logger field is
 * created. To log a paywall hit, the class combines the article's premium flag with the user's
 * login state into a type string, then maps that string to an event name.
 */
package ch.valneza.unity.disco.base.domain.analytics

import android.app.Application

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.sdk.model.data.UnityArticle

import com.facebook.appevents.AppEventsLogger

import com.facebook.FacebookSdk

@ActivityScope
class FacebookStatisticsManager(
    application: Application,
    val paywallUserStatusController: UserStatusProvider
) {
    init {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(application)
        }
        AppEventsLogger.activateApp(application, null)
        FacebookSdk.setIsDebugEnabled(false)
    }

    /**
     * Created only after the init block has set up the SDK, because of declaration order.
     */
    private val logger = AppEventsLogger.newLogger(application)

    /**
     * Returns an empty string as soon as feed?.isPremium is null. For example, a premium article
     * read by a user who is not logged in gives "overlay-app-premium-anonymous-article".
     */
    private fun getPaywallType(feed: UnityArticle?): String {
        val isLoggedIn = paywallUserStatusController.isUserLoggedIn
        val isPremium = feed?.isPremium ?: return ""

        return if (isPremium && isLoggedIn) {
            "overlay-app-premium-loggedin-article"
        } else if (isPremium && !isLoggedIn) {
            "overlay-app-premium-anonymous-article"
        } else if (!isPremium && isLoggedIn) {
            "overlay-app-loggedin-article"
        } else if (!isPremium && !isLoggedIn) {
            "overlay-app-anonymous-article"
        } else {
            ""
        }
    }

    private fun logAboPlusPaywallEvent() {
        logger.logEvent("AboPlusPaywall", null)
    }

    private fun logFinalPaywallEvent() {
        logger.logEvent("FinalPaywall", null)
    }

    private fun logRegisterPaywallEvent() {
        logger.logEvent("RegisterPaywall", null)
    }

    private fun logSalesNotTagespassEvent() {
        logger.logEvent("SalesOhneTagespass", null)
    }

    private fun logSalesTagespassEvent() {
        logger.logEvent("SalesTagespass", null)
    }

    /**
     * Both premium cases log AboPlusPaywall. A non-premium article logs FinalPaywall for logged-in
     * users and RegisterPaywall for anonymous ones. An empty type string matches no branch, so
     * nothing is logged.
     */
    fun logPaywallHitEvent(feed: UnityArticle?) {
        when (getPaywallType(feed)) {
            "overlay-app-premium-anonymous-article" -> {
                logAboPlusPaywallEvent()
            }
            "overlay-app-premium-loggedin-article" -> {
                logAboPlusPaywallEvent()
            }
            "overlay-app-loggedin-article" -> {
                logFinalPaywallEvent()
            }
            "overlay-app-anonymous-article" -> {
                logRegisterPaywallEvent()
            }
        }
    }

    fun logPageViewLoggedInEvent() {
        logger.logEvent("PageViewLoggedIn", null)
    }

    /**
     * Logs SalesTagespass when a day pass was bought, and SalesOhneTagespass for any other sale.
     */
    fun logSalesEvent(isDayPass: Boolean) {
        if (isDayPass) {
            logSalesTagespassEvent()
        } else {
            logSalesNotTagespassEvent()
        }
    }

    fun logViewContentEvent() {
        logger.logEvent("ViewContent", null)
    }
}
