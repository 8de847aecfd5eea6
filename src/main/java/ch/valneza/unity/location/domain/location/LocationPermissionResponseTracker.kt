package ch.valneza.unity.location.domain.location

import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager

/**
 * Tracks the user's answer to the location permission: the answer in the system dialog, and on
 * resume a change made meanwhile outside the app (in the system settings). The last tracked state
 * is shared by every instance, so the activity's tracker and the location finder's one never track
 * the same answer twice.
 */
class LocationPermissionResponseTracker(
    private val permissionManager: PermissionManager,
    private val firebaseStatisticsManager: UnityTrackingManager
) {

    fun onLocationPermissionRequestResult(hasGranted: Boolean) {
        lastTrackedGrant = hasGranted
        firebaseStatisticsManager.trackLocationEnable(hasGranted)
    }

    /**
     * Nothing is tracked before the permission was asked once; after that, a grant state that
     * differs from the last known answer is tracked once.
     */
    fun trackLocationPermissionChangedIfNeeded() {
        if (!permissionManager.isGPSPermissionAsked()) return
        val granted = permissionManager.isGPSPermissionEnabled()
        val last = lastTrackedGrant ?: permissionManager.getLastGrantResultForLocation()
        lastTrackedGrant = granted
        if (granted != last) {
            firebaseStatisticsManager.trackLocationEnable(granted)
        }
    }

    companion object {
        @Volatile
        private var lastTrackedGrant: Boolean? = null
    }
}
