/*
 * Connects the shared RegistrationOverlayManager to paywall tracking. On construction it installs
 * a callback that sends a registration_overlay tracking event whenever the manager reports a
 * registration overlay. When the paywall answers SUCCESS with the OVERLAY type, the tracking
 * response and this manager are wrapped in a PaywallLoginRunnable and posted to the main thread.
 * Errors are logged and passed on as null, which the callback drops, so nothing is posted.
 */
package ch.valneza.disco.domain.paywall

import android.os.Handler
import android.os.Looper

import app.paywall.PaywallLoginRunnable
import app.paywall.RegistrationOverlayManager
import app.navigation3.TopNavigatorController
import app.session2.AppDependencies

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences
import ch.valneza.unity.paywall.domain.PaywallApproachController
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unitysdk.data.repository.util.Resource.Status

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

class PaywallRegistrationOverlayManager(
    val paywallApproachController: PaywallApproachController,

    val appUpdateStatusDetector: AppDependencies,
    val paywallEventsPreferences: PaywallEventsPreferences,
    val paywallManager: PaywallManager,
    val paywallRegistrationOverlayDetector: RegistrationOverlayManager,
    val topNavigatorController: TopNavigatorController,
    val userStatusProvider: UserStatusProvider,
    val paywallConfig: PaywallConfig,
) {
    init {
        // The callback is set in init, so the manager can report overlays as soon as this object
        // exists.
        paywallRegistrationOverlayDetector.callback = object :
            RegistrationOverlayManager.RegistrationOverlayCallback {
            override fun onRegistrationOverlay() {
                trackFeed { response ->
                    if (response != null) {
                        // The response arrives on a GlobalScope coroutine, so the runnable is
                        // posted to the main looper to run on the main thread.
                        Handler(Looper.getMainLooper()).post(PaywallLoginRunnable(this@PaywallRegistrationOverlayManager, response))
                    }
                }
            }
        }
    }

    /**
     * Triggers the paywall tracking for the registration overlay.
     * @param callback Receives the tracking response when the paywall answers with an overlay,
     *        or null when the tracking failed.
     */
     fun trackFeed(callback: (String?) -> Unit) {
        // The fresh-install flag is set before the request starts, whether or not tracking later
        // succeeds.
        paywallEventsPreferences.setFreshAppInstallPaywallTrack(true)
        val params = PaywallTrackingModel("", "", "", "registration_overlay")

        // trackFeed returns at once; GlobalScope ties the collection to no lifecycle, so it keeps
        // running after the caller is gone.
        GlobalScope.launch {
            paywallManager.trackPaywallEvent(params).collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val trackResult = resource.data
                        // A successful result that is null or of another paywall type calls back
                        // nothing at all.
                        if (trackResult != null && trackResult.paywallType == PaywallManager.OVERLAY) {
                            callback(trackResult.trackingResponse)
                        }
                    }
                    Status.ERROR -> {
                        val error = resource.error
                        Timber.e(error)
                        callback(null)
                    }

                    else -> {

                    }
                }
            }
        }
    }


}
