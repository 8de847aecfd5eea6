/*
 * Finds the device location once per start cycle, passes each accepted fix to the registered
 * listeners, then reverse-geocodes it into a zip code and region. A start needs location hardware,
 * an enabled location setting and Google Play services. A fresh, accurate cached fix is used when
 * there is one; otherwise a live request goes either to the phone-only tracker or to a fused
 * balanced-power request. mNeedUpdateLocation gates the cycle: onConnected clears it, and
 * stopLocationUpdates sets it again, so the next start repeats the lookup. The live callback calls
 * stopLocationUpdates after its first good fix.
 */
package ch.valneza.unity.location.domain

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location

import ch.dordario.apgconnect.APGSDKManager
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.disco.base.misc.helpers.L
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.location.data.LocationPreferences
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.location.misc.LocationUtils
import ch.valneza.unitysdk.misc.executors.AppExecutors

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import app.location.api.LocationCallback
import app.location.api.LocationProvider
import app.location.api.LocationResultWrapper
import app.location.impl.GmsLocationProvider
import app.location.impl.GmsLocationRequest

import timber.log.Timber

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@ActivityScope
class LocationFinder constructor(
    private val context: Context,
    private val locationPermissionResponseTracker: LocationPermissionResponseTracker,
    private val permissionManager: PermissionManager,
    private val appExecutors: AppExecutors,
    private val locationPreferences: LocationPreferences,
    private val localConfigMessagesPreferences: LocalConfigMessagesPreferences
) : PermissionManager.PermissionListener {

    private val locationRequestTypeProvider: LocationRequestTypeProvider
    private var mDeviceLocationSupported: Boolean = false
    private var mNeedUpdateLocation = true

    private var fusedLocationProviderClient: LocationProvider? = null

    private var mLastLocation: Location? = null
    private var mZipLocation: Location? = null

    var currentZip: String? = null
    var lastRegion: String? = null

    private val locationLoadingListeners = ArrayList<(Location?) -> Unit>()

    private lateinit var phoneOnlyLocationTracker: PhoneOnlyLocationTracker

    /**
     * Null fixes and fixes worse than 5000 m are ignored and listening goes on; the first usable
     * fix is delivered and the subscription is removed, so each live request is one-shot.
     */
    private val mLocationCallback = object : LocationCallback {
        override fun onLocationResult(locationResult: LocationResultWrapper) {
            Timber.d("onLocationResult")
            locationResult.let { result ->

                val location = result.location

                if (location == null) {
                    return
                }

                if (isLocationNotAccurate(location)) {
                    return
                }

                updateAllListeners(location)

                stopLocationUpdates()
            }
        }
    }


    /**
     * If init throws or the device lacks location hardware, fusedLocationProviderClient stays null
     * and startLocationUpdates skips every request.
     */
    init {
        permissionManager.addPermissionListenerIfNeeded(this)
        locationRequestTypeProvider = LocationRequestTypeProvider(context)
        init(context)
    }


    private fun init(mContext: Context) {
        try {

            mDeviceLocationSupported = mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)

            if (!mDeviceLocationSupported) return

            mNeedUpdateLocation = true
            // The phone-only tracker wraps the same provider and reports through
            // handleLocationUpdates, so both paths share the accuracy filter and the listener
            // dispatch.
            fusedLocationProviderClient = GmsLocationProvider(LocationServices.getFusedLocationProviderClient(mContext)).apply {
                phoneOnlyLocationTracker = PhoneOnlyLocationTracker(this, locationPreferences) { location ->
                    handleLocationUpdates(location)
                }
            }

        } catch (e: Throwable) {

            Timber.e(e)
        }
    }


    /**
     * Accuracy is in metres: a fix reporting 4800 passes, one reporting 5200 is rejected and
     * logged.
     */
    private fun isLocationNotAccurate(location: Location): Boolean {
        if (location.accuracy > 5000.0f) {
            L.e("location with bad accuracy")
            return true
        }
        return false
    }


    /**
     * Unlike the fused callback, this path restarts the tracker on an inaccurate fix instead of
     * dropping it, and an accurate fix does not stop updates here.
     */
    private fun handleLocationUpdates(location: Location) {

        if (isLocationNotAccurate(location)) {
            phoneOnlyLocationTracker.initiateLocationUpdates()
        } else {
            updateAllListeners(location)
        }
    }


    /**
     * Runs from the getLastLocation callback; if stopLocationUpdates has set mNeedUpdateLocation
     * back to true in the meantime, the result is discarded and no new request starts.
     */
    private fun checkLastAvailableLocation(lastLocation: Location?) {

        if (mNeedUpdateLocation) return

        Timber.d("last location " + (lastLocation?.toString() ?: "null"))

        var last = lastLocation

        // Ignore a cached fix that is too inaccurate or older than 30 minutes
        if (last != null && (last.accuracy > 5000.0f || last.time < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30))) {
            // A fix taken 31 minutes ago, or one with accuracy 6000 m, ends up here and forces a
            // live request below.
            last = null
            Timber.d("skipped invalid location")
        }

        if (last != null) {

            updateAllListeners(last)
        } else {

            Timber.d("request api location update")

            if (locationRequestTypeProvider.isPhoneOnlyUser()) {

                phoneOnlyLocationTracker.initiateLocationUpdates()
            } else {

                // Interval and fastest interval are both 1500 ms, and updates need 150 m of
                // movement; the callback stops after the first usable fix anyway.
                val mLocationRequest = LocationRequest.create().apply {

                    interval = REQEUST_INTERVAL.toLong()

                    fastestInterval = REQEUST_INTERVAL.toLong()

                    smallestDisplacement = REQUEST_DISTANCE.toFloat()

                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                }

                val mLocationSettingsRequest = GmsLocationRequest(mLocationRequest)

                fusedLocationProviderClient?.requestUpdates(mLocationSettingsRequest, mLocationCallback, null)
            }
        }
    }

    private fun setCurrentLocation(location: Location?) {
        mLastLocation = location
    }

    /**
     * Clearing mNeedUpdateLocation first makes repeated start calls in one cycle do nothing. Play
     * services is checked because the provider wraps the fused client, and failures here are only
     * logged.
     */
    private fun onConnected() {

        L.e("OnConnected")

        if (!mNeedUpdateLocation) return

        mNeedUpdateLocation = false

        if (mDeviceLocationSupported) {

            var isGoogleServiceActive = false

            try {

                isGoogleServiceActive = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            } catch (e: Throwable) {

                e.printStackTrace()
            }

            if (isGoogleServiceActive) {
                try {
                    // A lookup error is treated like an empty cache, so it still leads to a live
                    // request.
                    fusedLocationProviderClient?.getLastLocation { location, error ->

                        if (error != null) {

                            checkLastAvailableLocation(null)
                        } else {

                            checkLastAvailableLocation(location)
                        }
                    }

                } catch (th: Throwable) {

                    L.printStackTrace(th)
                }
            }

        }
    }

    /** Requests the GPS permission; updates start from [onPermissionRequestResult] once it is granted */
    fun startLocationUpdatesAskPermissions(isNeedShowPermissionDialog: Boolean) {
        permissionManager.askGPSPermission(isNeedShowPermissionDialog)
    }

    fun startLocationUpdatesIfPermissionsGranted() {
        if (permissionManager.isGPSPermissionEnabled()) {
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {

        // mNeedUpdateLocation is false while a cycle is running, so overlapping lookups are
        // blocked until stopLocationUpdates runs.
        if (mDeviceLocationSupported && mNeedUpdateLocation && fusedLocationProviderClient != null && LocationUtils.isLocationEnabled(context)) {
            onConnected()
        } else {

            Timber.d("startLocationUpdates skipped, mNeedUpdateLocation - $mNeedUpdateLocation")
        }
    }

    @SuppressLint("MissingPermission")
    fun stopLocationUpdates() {

        Timber.d("stopLocationUpdates")

        if (!mDeviceLocationSupported) return

        // The flag is reset before removal, so the next start can begin a new cycle even if
        // removal throws; errors are only logged.
        mNeedUpdateLocation = true

        try {

            fusedLocationProviderClient!!.removeUpdates(mLocationCallback)

            phoneOnlyLocationTracker.stopLocationUpdates()
        } catch (e: Throwable) {

            Timber.w(e)
        }
    }

    private fun updateAllListeners(location: Location) {

        Timber.d("On location changed = $location time ${location.time}")

        setCurrentLocation(location)

        // Dispatch walks a copy, so a listener may add or remove listeners during the call without
        // a ConcurrentModificationException.
        val callbacks = locationLoadingListeners.toList()

        callbacks.forEach { it.invoke(getCurrentLocation()) }

        updateZipCode(location)
    }

    private fun updateZipCode(location: Location?) {
        if (location == null) return
        if (!Geocoder.isPresent()) return
        // Geocoding is skipped only when both coordinates equal the last geocoded ones exactly;
        // any difference, however small, triggers a new lookup.
        if (mZipLocation?.latitude == location.latitude
                && mZipLocation?.longitude == location.longitude) {

            Timber.d("same location - zip code update skipped")
        } else {

            mZipLocation = Location(location)

            // Geocoder lookups block, so they run on the disk IO executor; currentZip and
            // lastRegion are therefore written from that thread, and an IOException leaves both
            // unchanged.
            appExecutors.diskIO().execute {

                try {

                    // Up to 10 addresses are requested; the first component of the helper's result
                    // becomes currentZip and the second lastRegion.
                    LocationUtils.getZipFromListOfAddress(Geocoder(context)
                            .getFromLocation(location.latitude, location.longitude, 10))

                            .also { (first, second) ->

                                currentZip = first
                                lastRegion = second
                            }
                } catch (e: IOException) {

                    e.printStackTrace()
                }
            }
        }
    }

    fun addLoadingListener(listener: (Location?) -> Unit) {
        locationLoadingListeners.add(listener)
    }

    fun removeLoadingListener(listener: (Location?) -> Unit) {
        locationLoadingListeners.remove(listener)
    }

    fun getCurrentLocation() = mLastLocation

    override fun onPermissionRequestResult(permission: Int,
                                           hasGranted: Boolean,
                                           isFromOnRequestPermissionResult: Boolean) {

        // Only permission code 1 is handled. Updates start only on a grant, but the SDK
        // notification, the response tracker and the stored grant result are updated for both
        // outcomes.
        when (permission) {

            1 -> {

                if (hasGranted) {

                    startLocationUpdates()
                }

                APGSDKManager.notifyPermissionChange()
                locationPermissionResponseTracker.onLocationPermissionRequestResult(hasGranted)
                localConfigMessagesPreferences.setLastLocationPermissionGrantResult(hasGranted)
            }
        }
    }

    companion object {
        const val REQEUST_INTERVAL = 1500
        const val REQUEST_DISTANCE = 150
    }
}
