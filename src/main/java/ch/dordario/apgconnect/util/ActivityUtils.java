package ch.dordario.apgconnect.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ch.dordario.apgconnect.ad.OptOutMethod;

import app.session.AppInfo;

/**
 * Logging and opt-out helpers of the APG SDK. The opt-out values are the ones APGSDKManager stores
 * in the app-instance preferences.
 */
public final class ActivityUtils {

    private static final String TAG = "APGConnect";

    private ActivityUtils() {
    }

    public static void log(LogCategory category, String message) {
        Log.i(TAG, "[" + category + "] " + message);
    }

    public static void logError(LogCategory category, String message) {
        Log.e(TAG, "[" + category + "] " + message);
    }

    public static void logDebug(LogCategory category, String message) {
        Log.d(TAG, "[" + category + "] " + message);
    }

    public static void logWarning(LogCategory category, String message) {
        Log.w(TAG, "[" + category + "] " + message);
    }

    public static void logException(LogCategory category, String message, Throwable throwable) {
        Log.e(TAG, "[" + category + "] " + message, throwable);
    }

    /**
     * The method chosen at setup; OPERATING_SYSTEM when none was stored or the stored value is
     * unknown.
     */
    public static OptOutMethod getOptOutMethod(Context context) {
        SharedPreferences prefs = AppInfo.getSharedPreferencesForAppInstanceID(context);
        int serverValue = prefs.getInt("APG_AD_OPT_OUT_METHOD", OptOutMethod.OPERATING_SYSTEM.getServerValue());
        for (OptOutMethod method : OptOutMethod.values()) {
            if (method.getServerValue() == serverValue) {
                return method;
            }
        }
        return OptOutMethod.OPERATING_SYSTEM;
    }

    /**
     * The flag set through APGSDKManager.setManualOptout; false when never set.
     */
    public static boolean getManualOptout(Context context) {
        return AppInfo.getSharedPreferencesForAppInstanceID(context).getBoolean("APG_AD_MANUAL_OPT_OUT", false);
    }

    /**
     * Whether the user limited ad tracking in the system settings. Blocks on Google Play services,
     * so it must not run on the main thread. When the setting cannot be read, false is returned.
     */
    public static boolean isOperatingSystemOptOutEnabled(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Exception e) {
            logWarning(LogCategory.SYSTEM, "Could not read the limit-ad-tracking setting: " + e.getMessage());
            return false;
        }
    }
}
