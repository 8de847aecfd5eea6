/*
 * Asks Android for location and storage runtime permissions and reports outcomes to registered
 * listeners. The public ask methods build a permission list and request code and pass them to one
 * private routine, which reports success at once, asks the system, or, when a permission counts as
 * denied for good, opens the app settings screen, optionally behind a confirmation dialog. The
 * activity's onRequestPermissionsResult must be forwarded here so listeners hear the answer and
 * PermissionPreferences records that the permissions were asked and whether all were granted;
 * those records drive the later denied-for-good check.
 */
package ch.valneza.unity.disco.base.domain;

import android.Manifest;
import android.Manifest.permission;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.R;
import ch.valneza.unity.disco.base.data.local.PermissionPreferences;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.disco.base.misc.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActivityScope
public class PermissionManager {

    public interface PermissionListener {
        /**
         * isRequestFromOnRequestPermissionsResult is true only when the answer came back from the
         * system request, and false when permissions were already held or the device is below API
         * 23.
         */
        void onPermissionRequestResult(int requestCode, boolean hasGranted, boolean isRequestFromOnRequestPermissionsResult);
    }

    public interface DoActionListener {
        void doAction();
    }

    /**
     * Request codes go to the system and come back unchanged to listeners, so each ask path needs
     * its own value.
     */
    public static final int PERMISSION_REQUEST_CODE_GPS = 1;
    public static final int PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE = 2;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 3;
    public static final int PERMISSION_REQUEST_CODE_VIDEO = 4;
    private PermissionPreferences preferenceUtils;
    private Activity activity;

    /**
     * Listeners are kept in insertion order without duplicates, and every one hears every request
     * code, so each must filter on the code it handles.
     */
    private ArrayList<PermissionListener> listeners = new ArrayList<>();

    /**
     * checkIsNeedToOpenSettingsScreen compares against this array by reference, so the location
     * rule applies only when this exact array object is passed in.
     */
    public String[] gpsPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public PermissionManager(Activity activity,
                             PermissionPreferences permissionPreferences) {
        this.activity = activity;
        this.preferenceUtils = permissionPreferences;
    }

    /**
     * Below API 23 success is reported straight away; otherwise only missing permissions are
     * handled. For example, with fine location held and coarse missing, only coarse is requested,
     * or the settings screen opens if coarse counts as denied for good.
     */
    private void askRuntimePermissionsGranted(final int requestCode, String messageErrorDialog, String[] runtimePermissions) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyPermissionListeners(requestCode, true, false);
        } else {

            List<String> listNonGrantedPermissions = getListNonGrantedPermissions(runtimePermissions);
            if (listNonGrantedPermissions.isEmpty()) {
                L.d("permission granted");
                notifyPermissionListeners(requestCode, true, false);
            } else if (listNonGrantedPermissions.size() > 0) {
                L.d("request permission runtime");

                // A non-empty message puts a confirmation dialog before the settings screen;
                // without one the settings screen opens directly. On the settings path no listener
                // is notified.
                if (Strings.isNotEmpty(messageErrorDialog)) {
                    if (checkIsNeedToOpenSettingsScreen(listNonGrantedPermissions, runtimePermissions))
                        showMessageOKCancel(messageErrorDialog, (dialog, which) -> IntentUtils.INSTANCE.openAppSettingsDetail(activity));
                    else
                        requestPermission(listNonGrantedPermissions, requestCode);
                } else {
                    if (checkIsNeedToOpenSettingsScreen(listNonGrantedPermissions, runtimePermissions))
                        IntentUtils.INSTANCE.openAppSettingsDetail(activity);
                    else
                        requestPermission(listNonGrantedPermissions, requestCode);
                }
            }
        }
    }

    private boolean checkIsNeedToOpenSettingsScreen(List<String> listNonGrantedPermissions, String[] runtimePermissions) {

        // Android 11+: location was granted before and is missing now, so it is requested again instead of opening settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && runtimePermissions == gpsPermissions
                && !isGPSPermissionEnabled() && getLastGrantResultForLocation() && !preferenceUtils.isAskingFirstTime(listNonGrantedPermissions))
            return false;

        // Denied for good means the permissions were asked before and the system no longer offers
        // a rationale; only the first missing permission is checked for the rationale.
        boolean isForeverDenied = !preferenceUtils.isAskingFirstTime(listNonGrantedPermissions) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, listNonGrantedPermissions.get(0));

        return isForeverDenied;
    }

    /**
     * The result keeps the input array's order, which decides which permission the first-element
     * rationale check looks at.
     */
    private List<String> getListNonGrantedPermissions(String[] runtimePermissions) {
        List<String> listNonGrantedPermissions = new ArrayList<>();
        for (String permission : runtimePermissions) {
            int res = ContextCompat.checkSelfPermission(activity, permission);
            if (res != PackageManager.PERMISSION_GRANTED)
                listNonGrantedPermissions.add(permission);
        }
        return listNonGrantedPermissions;
    }

    /**
     * Returns an empty string instead of failing when no activity is set.
     */
    private String getString(@StringRes int id) {
        return activity != null ? activity.getString(id) : "";
    }

    /**
     * Unlike the ask path this never notifies listeners, and it returns false when no activity is
     * set, even below API 23.
     */
    private boolean isRuntimePermissionsGranted(String[] runtimePermissionList) {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getListNonGrantedPermissions(runtimePermissionList).isEmpty();
        }
    }

    private void notifyPermissionListeners(int requestCode, boolean isPermissionGranted,
                                           boolean isRequestFromOnRequestPermissionsResult) {
        for (PermissionListener listener : listeners) {
            listener.onPermissionRequestResult(requestCode, isPermissionGranted, isRequestFromOnRequestPermissionsResult);
        }
    }

    /**
     * Copies the list into an array because the system request call takes one; the answer arrives
     * later through onRequestPermissionsResult.
     */
    private void requestPermission(List<String> permissionList, int requestCode) {
        if (activity == null) {
            return;
        }

        String[] permissionsArray = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissionsArray[i] = permissionList.get(i);
        }

        ActivityCompat.requestPermissions(activity, permissionsArray, requestCode);
    }

    /**
     * OK runs the given listener, while Cancel only dismisses the dialog and leaves listeners
     * unnotified.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {

        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.android_permission_denied))
                .setMessage(message)
                .setPositiveButton(activity.getString(android.R.string.ok), okListener)
                .setNegativeButton(activity.getString(R.string.DialogCancel), null)
                .create()
                .show();
    }

    /**
     * Adding the same listener twice has no effect, and null is ignored.
     */
    public void addPermissionListenerIfNeeded(PermissionListener listener) {
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    public void askExternalStoragePermission(boolean showHelpDialog) {
        String[] permissionList = new String[]{permission.WRITE_EXTERNAL_STORAGE};
        askRuntimePermissionsGranted(PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE,
                showHelpDialog ? getString(R.string.android_permission_denied_storage) : null, permissionList);
    }

    /**
     * Passes the gpsPermissions field itself, which is what lets the Android 11 location rule
     * match by reference.
     */
    public void askGPSPermission(boolean showHelpDialog) {
        askRuntimePermissionsGranted(PERMISSION_REQUEST_CODE_GPS,
                showHelpDialog ? getString(R.string.android_permission_denied_location) : null, gpsPermissions);
    }

    /**
     * Reads the stored outcome of the last location request, as saved by
     * onRequestPermissionsResult.
     */
    public boolean getLastGrantResultForLocation() {
        return preferenceUtils.getLastGrantResultForPermission(Arrays.asList(gpsPermissions));
    }

    /**
     * True when the preferences report location as already asked, whatever the outcome was.
     */
    public boolean isGPSPermissionAsked() {
        return !preferenceUtils.isAskingFirstTime(Arrays.asList(gpsPermissions));
    }

    public boolean isGPSPermissionEnabled() {
        return isRuntimePermissionsGranted(gpsPermissions);
    }

    public boolean isStoragePermissionEnabled() {
        return isRuntimePermissionsGranted(new String[]{permission.WRITE_EXTERNAL_STORAGE});
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stays false when grantResults is empty, which the system delivers when a request is
        // interrupted; then listeners are skipped but the permissions are still saved as asked and
        // not granted.
        boolean isAllGranted = false;
        L.e("onRequestPermissionsResult");
        if (grantResults.length > 0) {
            isAllGranted = true;
            // One denial makes the whole result false; for example {GRANTED, DENIED} reports
            // denied.
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            L.e("onRequestPermissionsResult = " + (isAllGranted ? "granted" : "denied"));
            notifyPermissionListeners(requestCode, isAllGranted, true);
        }
        // Recording on every call makes the next ask treat these permissions as asked before.
        preferenceUtils.setPermissionsAsked(Arrays.asList(permissions), isAllGranted);
    }

    public void removePermissionListener(PermissionListener listener) {
        if (listener != null && listeners.contains(listener))
            listeners.remove(listener);
    }

    /**
     * Replaces the activity used for checks, requests and dialogs; with null, ask calls return
     * silently and the enabled checks return false.
     */
    public void setActivityContext(Activity activity) {
        this.activity = activity;
    }

}
