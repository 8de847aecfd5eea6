/*
 * Links an activity to LocationFinder: each location the finder delivers goes on to
 * UnityLocationWrapper. On every ON_START, it records the first-open time for the location
 * permission and then starts updates if the GPS permission is already granted. Nothing here asks
 * for permission.
 */
package ch.valneza.unity.location.domain

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper

import java.util.concurrent.TimeUnit

class LocationPermissionRequestManager(

    val permissionManager: PermissionManager,

    val locationFinder: LocationFinder,

    val activity: FragmentActivity,

    val unityLocationWrapper: UnityLocationWrapper
) {

    init {

        locationFinder.addLoadingListener {

            unityLocationWrapper.setLocation(it)
        }

        // An observer added after the activity has started still gets ON_START while catching up
        // to the current state, so the first start is not lost.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                if (event == Lifecycle.Event.ON_START) {

                    onApplicationStart()
                }
            }
        })
    }

    private fun isLocationShouldBeRequested(shouldCheckTimeExpiration: Boolean): Boolean {
        return when {
            CommonPreferences.isLocationRequested()
                    || permissionManager.isGPSPermissionEnabled() -> false

            !shouldCheckTimeExpiration -> true

            else -> {

                val updateStartTimeIfRequired = updateStartTimeIfRequired()

                updateStartTimeIfRequired != -1L
                        && System.currentTimeMillis() - updateStartTimeIfRequired > TimeUnit.DAYS.toMillis(1)
            }
        }
    }

    /**
     * Returns the value stored before the call: -1 on the very first call (while the current time
     * is saved), and the saved time on later calls.
     */
    private fun updateStartTimeIfRequired(): Long {

        val firstOpenTimeForLocationPermission = CommonPreferences.getFirstOpenTimeForLocationPermission()

        if (firstOpenTimeForLocationPermission == -1L) {

            CommonPreferences.setFirstOpenTimeForLocationPermission(System.currentTimeMillis())
        }

        return firstOpenTimeForLocationPermission
    }

    fun onApplicationStart() {

        // The time is only recorded while the permission has been neither requested nor granted.
        if (!CommonPreferences.isLocationRequested()
                && !permissionManager.isGPSPermissionEnabled()) {

            updateStartTimeIfRequired()
        }

        locationFinder.startLocationUpdatesIfPermissionsGranted()
    }
}
