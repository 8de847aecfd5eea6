package com.longtailvideo.jwplayer.license;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the JW Player SDK licence key store (SDK not served): the key is read from the
 * application's manifest meta-data "JW_LICENSE_KEY"; null when the app declares none.
 */
public final class LicenseUtil {

    private LicenseUtil() {}

    public static String getLicenseKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getString("JW_LICENSE_KEY") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
