/*
 * Decides when the splash screen hands over to MainActivity. A SplashLaunchTask is queued on the
 * main thread for 7000 ms, and onCreate may launch at once or first ask the paywall controller to
 * track the device. startMainActivity uses a flag so only its first call launches; it clears the
 * handler's queue, forwards any tracking result and the incoming extras, and finishes the splash.
 * onDestroy removes listeners and calls the teardown hooks of the trackers held in splashTrackers.
 */
package ch.valneza.disco.ui.screens.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import app.paywall.RegistrationOverlayCallbackAdapter
import app.ui.splash.SplashLaunchTask
import app.ui.splash.SplashTrackers
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.base.BaseActivity
import javax.inject.Inject
import timber.log.Timber

class SplashActivity : BaseActivity() {

    @Inject lateinit var paywallRegistrationOverlayManager: PaywallRegistrationOverlayManager
    @Inject lateinit var splashTrackers: SplashTrackers
    private var mainActivityStarted = false
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, which is why this call comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        paywallRegistrationOverlayManager.paywallManager.validationTrackingRequired = false

        handler.postDelayed(SplashLaunchTask(this), SPLASH_TIME_OUT)

        // PAYWALL
        paywallRegistrationOverlayManager.let { manager ->
            if (manager.appUpdateStatusDetector.appStatusPreferences.previousAppVersionCode != NO_VALUE
            ) {
                // Any stored previous version code other than NO_VALUE (0) skips device tracking
                // and launches at once.
                startMainActivity(null)
            } else {
                val startStartTrackingRequest = manager.paywallEventsPreferences.isFreshAppInstallPaywallTracked
                if (startStartTrackingRequest)
                    startMainActivity(null)
                else {
                    // Posting through the main-looper handler runs startMainActivity on the main
                    // thread, whatever thread calls back.
                    manager.paywallApproachController.trackDevice(
                        RegistrationOverlayCallbackAdapter(manager) { result ->
                            handler.post { startMainActivity(result)}
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        splashTrackers.paywallManager.onDestroy()
        splashTrackers.firebaseEventsTracker.let { trackingManager ->
            trackingManager.applicationStateManager.removeAppStateListener(trackingManager.appStateListener)
            trackingManager.discoTrackingManager.removeLocalTrackingListener(trackingManager)
        }
        splashTrackers.firebaseScreenViewTracker.let { screenViewTracker ->
            screenViewTracker.firebaseTrackingManager.removeLocalTrackingListener(screenViewTracker.localTrackingListener)
        }
        splashTrackers.parselyAnalyticsHelper.onDestroy()
    }

    /**
     * Every call logs, but only the first goes on. For example, if the tracking callback arrives
     * after a direct launch, the second call returns at the flag check.
     */
    fun startMainActivity(trackingResponse: String?) {
        val message = "start main activity $trackingResponse"
        Timber.d(message)
        if (mainActivityStarted) return
        mainActivityStarted = true
        // Clearing the queue drops the delayed SplashLaunchTask and any posted callback that is
        // still queued.
        handler.removeCallbacksAndMessages(null) // To stop all pending launch tasks
        val intent = Intent(this, MainActivity::class.java)
        // Clear all activities above an existing MainActivity instance
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (!trackingResponse.isNullOrEmpty())
            intent.putExtra("FIRST_START_TRACK_RESULT", trackingResponse)
        // Copy extras from the current intent if they exist
        this.intent.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    companion object {
        private const val SPLASH_TIME_OUT = 7000L
        private const val NO_VALUE = 0
    }
}
