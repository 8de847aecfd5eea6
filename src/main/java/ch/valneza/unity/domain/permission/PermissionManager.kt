/*
 * Tracks the runtime location and external-storage permissions of one activity and reports each
 * outcome to the registered listeners. The ask methods first look for permissions that are still
 * missing. If none are missing, or the device is below Android M, listeners get permissionGranted
 * at once with isFromOnRequestPermissionResult false. Otherwise the system dialog is requested,
 * and the hosting screen must forward its result to onRequestPermissionsResult, which notifies
 * listeners with that flag true. Listeners must be added before asking, because only the current
 * list is notified.
 */
package ch.valneza.unity.domain.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ch.valneza.unity.di.ActivityScope

@ActivityScope
class PermissionManager(private val activity: Activity) {

    /**
     * Callbacks receive the request code (PERMISSION_REQUEST_CODE_GPS or
     * PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE) as permission; the deny and never-ask callbacks
     * default to no-ops, so a listener only has to implement permissionGranted.
     */
    interface PermissionListener {
        fun permissionGranted(permission: Int, isFromOnRequestPermissionResult: Boolean)

        fun denyPermission(permission: Int, isFromOnRequestPermissionResult: Boolean) {
        }

        fun neverAskPermission(permission: Int, isFromOnRequestPermissionResult: Boolean) {
        }
    }

    private val listeners = mutableListOf<PermissionListener>()

    /**
     * Methode should be called after create an instance of object
     */
    fun addPermissionListenerIfNeeded(listener: PermissionListener) {
        // The contains check keeps a listener from being registered, and so notified, twice for
        // one result.
        if (!(listeners.contains(listener))) {
            listeners.add(listener)
        }
    }

    fun removePermissionListener(listener: PermissionListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    private var gpsPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)

    fun askLocationPermission() {
        askRuntimePermissionsGranted(PERMISSION_REQUEST_CODE_GPS, gpsPermissions)
    }

    fun isLocationPermissionEnabled() = isRuntimePermissionsGranted(gpsPermissions)

    fun askExternalStoragePermission() {
        askRuntimePermissionsGranted(PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE,
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
    }

    fun isStoragePermissionEnabled() =  isRuntimePermissionsGranted(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

    /**
     * Should be called in onRequestPermissionsResult in activity or fragment
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty()) {
            // A result counts as granted only when no entry is PERMISSION_DENIED. For example, a
            // GPS request that returns fine granted and coarse denied is reported as denied. Empty
            // grantResults notify no one. Any request code is passed through to the listeners.
            notifyPermissionListeners(requestCode, grantResults.none { it == PackageManager.PERMISSION_DENIED }, true)
        }
    }

    private fun askRuntimePermissionsGranted(requestCode: Int, listPermission: List<String>) {
        // Below Android M, permissions are granted at install time, so success is reported without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyPermissionListeners(requestCode, true, false)
            return
        }
        // Only the missing permissions are requested, so a partly granted set asks just for the
        // rest.
        val listNonGrantedPermissions = getListNonGrantedPermissions(listPermission)
        if (listNonGrantedPermissions.isEmpty()) {
            notifyPermissionListeners(requestCode, true, false)
        } else if (!listNonGrantedPermissions.isEmpty()) {
            requestPermission(listNonGrantedPermissions, requestCode)
        }
    }

    private fun getListNonGrantedPermissions(listPermission: List<String>): List<String> {
        val list = mutableListOf<String>()
        listPermission.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                list.add(it)
            }
        }
        return list;
    }

    private fun isRuntimePermissionsGranted(listPermission: List<String>): Boolean =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                true
            else
                getListNonGrantedPermissions(listPermission).isEmpty()

    private fun notifyPermissionListeners(requestCode: Int, hasGranted: Boolean, isFromOnRequestPermissionResult: Boolean) {
        listeners.forEach {
            if (hasGranted) {
                it.permissionGranted(requestCode, isFromOnRequestPermissionResult)
            } else {
                // When the activity should show a rationale, the denial goes to denyPermission;
                // otherwise it is reported as neverAskPermission.
                if (shouldShowRequestPermissionRationale(requestCode)) {
                    it.denyPermission(requestCode, isFromOnRequestPermissionResult)
                } else {
                    it.neverAskPermission(requestCode, isFromOnRequestPermissionResult)
                }
            }
        }
    }

    private fun requestPermission(notGrantedPermission: List<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, notGrantedPermission.toTypedArray(), requestCode)
    }

    private fun shouldShowRequestPermissionRationale(permissionRequestCode: Int): Boolean {
        when (permissionRequestCode) {
            // For GPS, only ACCESS_FINE_LOCATION decides the rationale, even though coarse
            // location was requested too.
            PERMISSION_REQUEST_CODE_GPS -> return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE -> return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Unknown request codes give false, so a denial for them reaches neverAskPermission.
        return false
    }

    companion object {
        const val PERMISSION_REQUEST_CODE_GPS = 1
        const val PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE = 2

    }
}
