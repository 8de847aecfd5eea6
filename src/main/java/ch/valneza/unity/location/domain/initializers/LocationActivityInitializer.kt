package ch.valneza.unity.location.domain.initializers

import androidx.fragment.app.FragmentActivity

import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.location.domain.LocationPermissionRequestManager

/**
 * Brings the location permission handling into each activity: the request manager, built with the
 * activity, records the first open, hands every location found to the location wrapper and starts
 * updates on each start once the permission is granted. Here the permission manager is pointed at
 * the activity that is being set up.
 */
class LocationActivityInitializer(
    val locationPermissionRequestManager: LocationPermissionRequestManager
) : ActivityInitializer {

    override fun init(activity: FragmentActivity) {
        locationPermissionRequestManager.permissionManager.setActivityContext(activity)
    }
}
