/*
 * Forwards paywall events to Facebook statistics for the activity's lifetime: the constructor
 * registers two listeners and keeps no fields. Each login logs a logged-in page view, logouts log
 * nothing, and each user-status change logs a sales event.
 */
package ch.valneza.disco.domain.analytics

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController

@ActivityScope
class AnalyticsUserStatusChangeTracker(
    paywallStateListenersUpdater: PaywallStateListenersUpdater,
    paywallUserStatusController: PaywallUserStatusController,
    facebookStatisticsManager: FacebookStatisticsManager
) {

    init {
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            override fun onLogin(sessionId: String, userProfile: UserProfile, loggedIn: Boolean) {
                // Logs whatever the loggedIn flag says.
                facebookStatisticsManager.logPageViewLoggedInEvent()
            }

            override fun onLogout(sessionId: String) {}
        })

        paywallUserStatusController.addListener {
            // Passes the negation of isSubscriptionActivated, so an inactive subscription gives
            // true.
            facebookStatisticsManager.logSalesEvent(it.isSubscriptionActivated.not())
        }
    }

}
