/*
 * Turns app, purchase, login and remote alert events into calls on the local events tracker, the
 * dialog launcher and the in-app update manager for one activity. The init block registers every
 * listener: a lifecycle observer, a paywall status listener, a login/logout listener, the alert
 * manager listener and, last, the app-state listener. The app-state listener is the only one this
 * class later removes, which it does when the activity reaches ON_DESTROY. On each app resume it
 * reports a version check and app opens, but only when the activity is the MainActivity.
 */
package ch.valneza.disco.domain.firebaseEvents

import ch.valneza.unity.firebase.events.config.LocalNotificationShowingPlaces
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.session2.AppDependencies
import app.navigation.factory.PushPromptLauncher
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker
import ch.valneza.unity.firebase.events.domain.LocalVersionCheckFirebaseEvent
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.domain.PaywallManager
import javax.inject.Inject

@ActivityScope
class DiscoFirebaseEventsController @Inject constructor(
    @JvmField val eventsTracker: LocalAppEventsTracker,
    private val firebaseAlertManager: FirebaseAlertManager,
    private val activity: FragmentActivity,
    private val paywallUserStatusController: PaywallUserStatusController,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val fragmentDialogNavigation: PushPromptLauncher,
    /**
     * Do not remove paywallManager
     * */
    private val paywallManager: PaywallManager,
    private val inAppUpdatesManager: InAppUpdatesManager,
    private val applicationStateManager: ApplicationStateManager,
    private val appUpdateStatusDetector: AppDependencies,
    private val localVersionCheckFirebaseEvent: LocalVersionCheckFirebaseEvent
) {

    /**
     * Kept in a field because the same instance must be passed to both addAppStateListener and
     * removeAppStateListener, or the removal would not match the registered listener.
     */
    private val appStateListener = object : ApplicationStateManager.AppStateListener {
        override fun onApplicationResume() {
            if (activity is MainActivity) {
                // A null current version number is passed to the check as an empty string rather
                // than skipping the check.
                localVersionCheckFirebaseEvent.checkVersion(appUpdateStatusDetector.appStatusPreferences.currentAppVersionNumber.orEmpty())
                eventsTracker.onAppOpen()
                // Any non-zero previous version code also reports an open after update, so one
                // resume can produce two tracker events.
                if (appUpdateStatusDetector.appStatusPreferences.previousAppVersionCode != 0)
                    eventsTracker.onAppOpenAfterUpdate()
            }
        }

        override fun onApplicationPause() {

        }
    }

    /** An article was read: the local events for the place after an article read are checked. */
    fun trackArticleRead() {
        eventsTracker.setCurrentPlace(LocalNotificationShowingPlaces.AFTER_ARTICLE_READ)
    }

    init {
        // Without this observer the app-state listener, and through it this controller and its
        // activity, stays registered with the state manager after the activity is destroyed.
        activity.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                applicationStateManager.removeAppStateListener(appStateListener)
            }
        })

        paywallUserStatusController.addListener {
            it.let {
                // The two flags are checked separately, so a status with both activated reports
                // both a purchase and a subscription.
                if (it.isDayPassActivated) {
                    eventsTracker.onBoughtInAppPurchase()
                }
                if (it.isSubscriptionActivated) {
                    eventsTracker.onBoughtSubscription()
                }
            }
        }
        // Login and logout lead to the same tracker call; the session id, profile and social flag
        // are not used.
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            override fun onLogout(sessionId: String) {
                eventsTracker.onLoginStatusChanged()
            }

            override fun onLogin(
                sessionId: String,
                userProfile: UserProfile,
                isSocialBased: Boolean
            ) {
                eventsTracker.onLoginStatusChanged()
            }
        })

        firebaseAlertManager.setFirebaseAlertManagerListener(object :
            FirebaseAlertManager.FirebaseAlertManagerListener {
            override fun onDisplayAppReviewDialog() {
                fragmentDialogNavigation.openAppReviewDialog()
            }

            override fun onDisplayGPSDialog(messageKey: String?) {
                fragmentDialogNavigation.openLocationPromptDialog(messageKey)
            }

            override fun onDisplayPushPrompt() {
                fragmentDialogNavigation.openPushPromptDialog()
            }

            override fun onDisplayInAppUpdatesFlow(
                key: String,
                isFullscreen: Boolean
            ) {
                // Both flags are set before checkForUpdates so they are already on the manager
                // when its success listener, which is given the manager, runs.
                inAppUpdatesManager.apply {
                    updateFlowRequested = true
                    this.isFullscreenUpdate = isFullscreen
                    checkForUpdates()
                }
            }

            override fun onDisplayMessage(firebaseKeyMessageObject: FirebaseKeyMessageObject) {

            }
        })
        // Added only after the other listeners are set up, so a resume callback finds the rest of
        // the wiring in place.
        applicationStateManager.addAppStateListener(appStateListener)
    }

}
