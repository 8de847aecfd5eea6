/*
 * Lifecycle observer that keeps the shared RegistrationOverlayManager's activityVisible flag in
 * step with resume and pause; every other lifecycle event leaves the manager untouched.
 */
package ch.valneza.disco.domain.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.paywall.RegistrationOverlayManager
import timber.log.Timber

class PaywallRegistrationOverlayDetectorInit4(
    private val detector: RegistrationOverlayManager,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Timber.d("PWD Paywall overlay Lifecycle.Event.ON_RESUME")
            detector.activityVisible = true
            // Each resume resets overlayShown to false, while pause leaves overlayShown as it was.
            detector.overlayShown = false

        } else if (event == Lifecycle.Event.ON_PAUSE) {
            Timber.d("PWD Paywall overlay Lifecycle.Event.ON_PAUSE")
            detector.activityVisible = false
        }
    }
}
