package ch.valneza.unity.disco.base.misc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ch.valneza.unity.disco.base.misc.helpers.L;

/**
 * Static device and package helpers for Java callers.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * The app's version code, or 0 when the package info cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * The app's version name, or "" when the package info cannot be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * Devices whose smallest width is 600 dp or more count as tablets.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            L.e(e);
            return null;
        }
    }
}
