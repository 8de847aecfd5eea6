/*
 * Hosts the app's top-level screen container and routes each launch or new intent to the right
 * destination. On creation it decides, from the saved timestamp checked by SessionResetTracker,
 * whether to rebuild the fragment back stack or start fresh, then wires the navigator into a
 * Cicerone router. Intents are sorted into notification-settings, push-content and deep-link
 * cases, and the deep-link path works with FirebaseAppOpenEventManager and
 * FirebaseUnityTrackingManager to hold back the app-open event until the link is resolved.
 * Permission and activity results are passed on to the injected managers, and onDestroy releases
 * the analytics and update helpers.
 */
package ch.valneza.disco.ui.screens

import app.deeplink3.HandleDeepLinkTask
import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.browser.customtabs.CustomTabsClient
import androidx.lifecycle.Observer
import ch.valneza.disco.R
import ch.valneza.disco.databinding.ActivityMainBinding
import app.di.analytics.LoginStateSyncer
import app.analytics.FirebaseAppOpenEventManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import app.analytics.FirebaseUnityTrackingManager
import app.session2.SessionResetTracker
import ch.valneza.disco.domain.deeplink.DeepLinksHandler
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager
import app.paywall.LoginFragmentRunnable
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.disco.misc.fragment.FragmentLifecycleCallbacks
import app.feed.tracking.ActivityContext
import app.feed.tracking.TrackingDataFactory
import ch.valneza.disco.model.AppStartType
import ch.valneza.disco.model.PushPayload
import ch.valneza.disco.model.WebViewDisplaySettings
import app.navigation3.TopAppNavigator
import app.navigation3.TopNavigationState
import app.navigation3.TopNavigatorController
import app.navigation2.CiceroneRouter
import app.navigation2.FragmentScreen
import app.ui.base.BindingActivity
import ch.valneza.disco.ui.screens.refresh.RefreshActivity
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.ui.base.misc.extensions.isDarkModeEnabled
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import javax.inject.Inject
import timber.log.Timber

class MainActivity : BindingActivity<ActivityMainBinding>(), AppNavigationProvider {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding =
        ActivityMainBinding::inflate

    /**
     * Set in onDaggerInitialized and read in onCreate; when true, saved fragment and navigator
     * state is thrown away so the app starts from its main screen.
     */
    private var isConfigurationRestored = false

    @Inject
    lateinit var topNavigatorController: TopNavigatorController

    @Inject
    lateinit var paywallRegistrationOverlayManager: PaywallRegistrationOverlayManager

    @Inject
    lateinit var discoAppWebNavigator : TopAppNavigator

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var configurationManager: SessionResetTracker

    @Inject
    lateinit var deepLinksHandler: DeepLinksHandler

    @Inject
    lateinit var connectivityListenerDelegate: ConnectivityListenerDelegate

    @Inject
    lateinit var tdaTrackingUtils: TrackingDataFactory

    @Inject
    lateinit var androidUIUtils: ActivityContext

    @Inject
    lateinit var firebaseAppOpenEventManager: FirebaseAppOpenEventManager

    @Inject
    lateinit var locationPermissionResponseTracker: LocationPermissionResponseTracker

    @Inject
    lateinit var firebaseEventsTracker: FirebaseUnityTrackingManager

    @Inject
    lateinit var firebaseScreenViewTracker: FirebaseScreenViewTracker

    @Inject
    lateinit var parselyAnalyticsHelper: ParselyAnalyticsHelper

    @Inject
    lateinit var discoPreferences: DiscoPreferences

    @Inject
    lateinit var inAppManager: InAppManager

    @Inject
    lateinit var inAppUpdatesManager: InAppUpdatesManager

    @Inject
    lateinit var discoTDATracker: LoginStateSyncer

    override fun onDaggerInitialized(savedInstanceState: Bundle?) {
        super.onDaggerInitialized(savedInstanceState)

        // With no saved bundle, or no stored time, -1L is passed, so the expiry decision rests on
        // SessionResetTracker's handling of that value.
        isConfigurationRestored = configurationManager.isSessionExpired(savedInstanceState?.getLong("configuration_save_state_time")
                ?: -1L)
    }

    /**
     * Registered with recursive set to true, so fragments nested inside child fragment managers
     * are reported as well.
     */
    private val fragmentLifecycleCallbacks = FragmentLifecycleCallbacks(this)
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        var localSavedInstanceState = savedInstanceState
        // Registered before super.onCreate so the callbacks also see fragments that the framework
        // restores during that call.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

        if (isConfigurationRestored && localSavedInstanceState != null) {
            // remove the system fragments bundle so that the framework does not restore the fragments
            localSavedInstanceState.remove("android:support:fragments")
        }

        // Must come after the fragments key is removed, because this call is where the framework
        // restores fragments from the bundle.
        super.onCreate(localSavedInstanceState)

        // START DARK MODE
        if (isDarkModeEnabled().not()) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; it turns the status bar
            // icons dark for the light theme, and only that bit of systemUiVisibility is changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                androidUIUtils.activity.window.decorView.apply { systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Clears the light status bar flag, whether or not it was set before.
                androidUIUtils.activity.window.decorView.apply { systemUiVisibility =  systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()}
            }
        }
        // END DARK MODE

        if (isConfigurationRestored) {
            // start the navigation without the saved state
            localSavedInstanceState = null
        }

        // The order matters here: the container id must be set before the navigator is built from
        // it, and the navigator must exist before it is handed to the Cicerone holder.
        topNavigatorController.apply {
            containerId = R.id.amMainContentContainer
            // Gets the possibly nulled bundle, so an expired session builds an empty screen stack.
            navigator = TopNavigationState(this, containerId, localSavedInstanceState, activity, fragmentManager)
            // An empty stack yields null, which is not a FragmentScreen, so currentScreen is left
            // untouched.
            navigator.screenStack.lastOrNull().let { screen ->
                if (screen is FragmentScreen) {
                    Timber.d("setCurrentFr ${screen.screenKey}")
                    currentScreen = screen
                }
            }

            // A new router is registered under the fixed key "TopNavigatorController", and the
            // navigator is attached to that key's holder.
            router = CiceroneRouter()
            ciceroneHolder.getOrCreateCicerone("TopNavigatorController", router).navigatorHolder.setNavigator(navigator)

            // open main fragment in case if activity is started for the first time
            if (localSavedInstanceState == null) {
                openMainFragment(isRoot = true)
            }
        }

        intent?.let {
            val registrationResultFromPlus = it.getStringExtra("FIRST_START_TRACK_RESULT")
            // A non-empty registration result opens the login overlay only while the paywall is
            // active; in every other case the overlay detector is started instead.
            if (!registrationResultFromPlus.isNullOrEmpty() && paywallRegistrationOverlayManager.paywallConfig.isPaywallActive()) {

                // Posted to the main looper, so it runs after onCreate and the first navigation
                // have finished rather than in the middle of them.
                Handler(Looper.getMainLooper()).post(LoginFragmentRunnable(paywallRegistrationOverlayManager, registrationResultFromPlus))

            } else {
                paywallRegistrationOverlayManager.paywallRegistrationOverlayDetector.init()
            }
        }

        // Bound to this activity's lifecycle; only a change to disconnected shows the prompt, and
        // reconnecting does nothing here.
        connectivityListenerDelegate.connectivityLiveData.observe(this, Observer { isConnected ->
            if (!isConnected) {
                topNavigatorController.showOfflinePrompt()
            }
        })

        // The launch intent is handled with isResumed false, which marks it as an app start rather
        // than a resume in the analytics start type.
        handleIntent(intent, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after the superclass so PermissionManager can resolve whatever request matches
        // requestCode.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the restart so the next onResume does not restart again; the
        // early return skips location tracking for this instance.
        if (configurationManager.shouldResetToFront) {
            configurationManager.shouldResetToFront = false
            startActivity(Intent(this, RefreshActivity::class.java))
            finish()
            return
        }

        locationPermissionResponseTracker.trackLocationPermissionChangedIfNeeded()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // isResumed is true here because the activity already exists, so push and deep-link events
        // are recorded as resumes.
        handleIntent(intent, true)
    }

    /**
     * Back closes the navigator's top screen; only when it reports nothing left to close does the
     * activity itself go back.
     */
    override fun onBackPressed() {
        if (topNavigatorController.handleBackPress(false)) super.onBackPressed()
    }

    override fun provideAppNavigator(): AppNavigator = discoAppWebNavigator

    fun handleIntent(intent: Intent?, isResumed: Boolean) {
        // Both reset values are written even when the intent is null or was launched from history,
        // so any new intent cancels a pending reset to the front screen.
        configurationManager.pausedAtMillis = -1L
        configurationManager.shouldResetToFront = false
        intent?.run {
            // Ignore intents that are relaunched from the history
            if ((flags.and(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                return
            }
            when {
                // Handle intent push notification settings action
                categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true -> {
                    topNavigatorController.showPushSettingsDialog()
                }

                // Handle push notification intents
                extras?.containsKey("push_notification_content") == true -> {
                    // Read only after the branch has confirmed the content key exists; push_id and
                    // push_alert may still be null.
                    val intentContentId = extras?.getString("push_notification_content")
                    val pushId = extras?.getString("push_id")
                    val pushAlert = extras?.getString("push_alert")
                    val appStartType = when {
                        isResumed -> AppStartType.APP_RESUME_PUSH
                        else -> AppStartType.APP_START_PUSH
                    }
                    // The payload is stored on the chosen AppStartType value itself, and that same
                    // value is then given to the app-open manager and the push tracker.
                    appStartType.pushPayload = PushPayload(pushAlert, pushId, intentContentId)
                    firebaseAppOpenEventManager.appStartType = appStartType

                    discoTDATracker.trackPushNotificationEvent(firebaseAppOpenEventManager.appStartType)

                    // With no content id, nothing is opened and lastHandledPushStoryId keeps its
                    // previous value.
                    intentContentId?.let {
                        val tracking = tdaTrackingUtils.getTDATrackingData(it, source = "push")
                        topNavigatorController.openStoryDetails(it, model = tracking)
                        discoPreferences.lastHandledPushStoryId = it
                    }
                }

                else -> {
                    // Handle deep link data
                    var urlIsHandled = false
                    // Inside this run block, this is the Intent, so HandleDeepLinkTask receives
                    // both the activity and the intent; a fresh BooleanRef starting at false goes
                    // with each task.
                    data?.let { uri ->
                        when {
                            else -> {
                                setAppOpenStatusForDeepLink(isResumed)
                                Timber.d("Deep link ${uri} authority ${uri.authority}")
                                // The deep link is delayed 500 ms; the task resolves it first and
                                // hands the result on, so only an unresolved http(s) link falls
                                // back to the web view.
                                Handler().postDelayed(HandleDeepLinkTask(Ref.BooleanRef(), this@MainActivity, uri, this, isResumed), 500)
                            }
                        }
                    } ?: run {
                        // With no data URI, the intent goes straight to handleDeepLink with
                        // urlIsHandled false and a null uri, so the web-view fallback can never
                        // fire on this path.
                        handleDeepLink(this, isResumed, urlIsHandled, data)
                    }
                }
            }
        }
    }

    /**
     * Only the start type is changed here; any push payload set earlier stays attached to the
     * previous value.
     */
    private fun setAppOpenStatusForDeepLink(isResumed: Boolean) {
        when {
            isResumed -> firebaseAppOpenEventManager.appStartType = AppStartType.APP_RESUME_CUSTOM_URL
            else -> firebaseAppOpenEventManager.appStartType = AppStartType.APP_START_CUSTOM_URL
        }
    }

    fun handleDeepLink(intent: Intent?, isResumed: Boolean, urlIsHandled: Boolean, uri: Uri?) {
        // Raised before the handler runs so an app-open event is deferred; the callback lowers it
        // and then sends any app-open event that was held back.
        firebaseAppOpenEventManager.shouldDeferAppOpen = true
        val callback = object : DeepLinksHandler.DeepLinkLoadStatusCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    setAppOpenStatusForDeepLink(isResumed)
                }
                // The web view is a fallback only when resolution failed, the caller has not
                // handled the URL and a URI exists.
                if (success.not() && !urlIsHandled
                        && (uri != null)
                ) {
                    if (uri.toString().startsWith("http")) {
                        topNavigatorController.openWebView(WebViewDisplaySettings(uri.toString(), true))
                    }
                }

                // Runs whether the result is a success or a failure, so the deferral is always
                // lifted once the handler reports back.
                firebaseAppOpenEventManager.shouldDeferAppOpen = false
                if (firebaseEventsTracker.appOpenDeferred) {
                    firebaseEventsTracker.trackAppOpen()
                }
            }
        }
        deepLinksHandler.handleIntent(intent, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes share this branch, but only 1002 with a non-OK result during a fullscreen
        // update calls checkForUpdates again, so that update is offered anew.
        when (requestCode) {
            1001,
            1002 -> {
                if (requestCode == 1002
                        && resultCode != Activity.RESULT_OK
                        && inAppUpdatesManager.isFullscreenUpdate
                ) {
                    inAppUpdatesManager.checkForUpdates()
                }
            }
        }
        // Every result, whatever its code, is also forwarded to InAppManager.
        inAppManager.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("CheckResult")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Navigator state is saved first and the time second; on recreation onDaggerInitialized
        // reads the long stored under configuration_save_state_time.
        topNavigatorController.navigator.saveState(outState)
        configurationManager.saveCurrentTimeForConfigurationState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Any Throwable from the custom tabs connection is only logged, so a missing browser
        // service never stops the activity from starting.
        try {
            // warm up the custom tabs service
            CustomTabsClient.connectAndInitialize(this, applicationContext.packageName)
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    override fun onDestroy() {
        // The helpers are released after the superclass teardown, and the content-refresh notifier
        // is fetched from activityComponent at that point.
        super.onDestroy()
        firebaseEventsTracker.onDestroy()
        firebaseScreenViewTracker.onDestroy()
        parselyAnalyticsHelper.onDestroy()
        inAppUpdatesManager.onDestroy()
        activityComponent.provideContentRefreshRequiredNotifier().onDestroy()
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
