/*
 * Collects a snapshot of device properties into a static DeviceInfo for tracking.
 * collectDeviceInfo builds a new DeviceInfo on each call and fills it step by step: storage,
 * timezone, CPU cores, operator, screen, launcher apps, a wallpaper hash, ringtones, root signs,
 * build data, battery, network, kernel and locale. Nearly every step has its own catch, so one
 * failed probe leaves only its own fields unset or marked "unknown" or "nil". State is kept in
 * static fields between calls, and externalStorageMounted is only updated at the end of a
 * collection.
 */
package app.device.info;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.R;
import ch.brivetro.digital.tracking.DeviceInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfoUtil {
    public static DeviceInfo cachedInfo = null;
    /**
     * Stays at -1 until the first collection, so the 60-second age check fails on the first call.
     */
    public static long lastFetchMillis = -1;
    /**
     * Written only at the end of collectDeviceInfo, so on the first call in a process
     * fillStorageInfo does nothing.
     */
    public static boolean externalStorageMounted = false;

    /**
     * Runs the command and blocks until it exits; returns true only for exit code 0, and false if
     * the command cannot start or is interrupted.
     */
    public static boolean runCommand(String command) {
        try {
            return Runtime.getRuntime()
                    .exec(command).waitFor() == 0;
        } catch (final Exception e) {
            return false;
        }
    }

    public static void fillStorageInfo() {
        try {
            if (externalStorageMounted) {
                StatFs stat = new StatFs(Environment
                        .getExternalStorageDirectory().getPath());
                // Block size times block count gives the total bytes; rounding a long through
                // double leaves it unchanged, so both stored values are byte counts.
                long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getBlockCount();
                long megaAvailable = bytesAvailable;
                megaAvailable = Math.round((double) megaAvailable);

                // Free space uses the available block count, for example 4096 bytes × 1000 blocks
                // = 4,096,000 bytes.
                long bytesAvailable2 = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                long megaAvailable2 = bytesAvailable2;
                megaAvailable2 = Math.round((double) megaAvailable2);

                if (cachedInfo != null) {
                    cachedInfo.setExternalStorage(megaAvailable);
                    cachedInfo.setExternalStorageLeft(megaAvailable2);
                }
            }
        } catch (final Exception e) {

        }
    }

    /**
     * Fetches information about the device for tracking
     */
    public static DeviceInfo collectDeviceInfo(Context context) {
        // Treats the cache as fresh when it is under 60,000 ms (one minute) old.
        boolean useCache = cachedInfo != null && (System.currentTimeMillis() - lastFetchMillis < 60000);

        if (useCache) {
            fillStorageInfo();
        }

        // The cached object is replaced even when the cache was fresh, so every call does a full
        // collection.
        cachedInfo = new DeviceInfo();
        lastFetchMillis = System.currentTimeMillis();

        fillStorageInfo();

        try {
            TimeZone tz = TimeZone.getDefault();
            String tzDisplay = tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
            String tzID = tz.getID();

            cachedInfo.setTimezone(tzDisplay + " (" + tzID + ")");
        } catch (Exception e) {
            cachedInfo.setTimezone("unknown");
        }

        // Cores are counted only when the new object reports 0. If no CPU entries are found, the
        // count falls back to the JVM processor count, and never goes below 1.
        if (cachedInfo.getCores() == 0) {
            try {
                File dir = new File("/sys/devices/system/cpu/");
                File[] files = dir.listFiles(new CpuDirFilter());
                if (files != null && files.length > 0)
                    cachedInfo.setCores(files.length);
                else
                    cachedInfo.setCores(Math.max(Runtime.getRuntime().availableProcessors(), 1));
            } catch (Exception e) {
                cachedInfo.setCores(Math.max(Runtime.getRuntime().availableProcessors(), 1));
            }
        }

        // The operator is read only when the field holds "unknown". A null name from the telephony
        // service is turned back into "unknown".
        if ("unknown".equals(cachedInfo.getOperator())) {
            try {
                TelephonyManager manager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                cachedInfo.setOperator(
                        manager.getNetworkOperatorName()
                );

                if (cachedInfo.getOperator() == null) {
                    cachedInfo.setOperator("unknown");
                }
            } catch (Exception e) {
            }
        }

        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = null;
            if (wm != null) {
                display = wm.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                cachedInfo.setWidth(outMetrics.widthPixels);
                cachedInfo.setHeight(outMetrics.heightPixels);
                cachedInfo.setDensity(outMetrics.density);
            }
        } catch (Exception e) {

        }

        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Lists the activities that appear in the launcher; an app with several launcher
        // activities contributes its package once per activity.
        final List pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);

        StringBuilder pkgNames = new StringBuilder();

        for (final Object object : pkgAppsList) {
            ResolveInfo info = (ResolveInfo) object;
            final String name = info.activityInfo.packageName;
            pkgNames.append(name).append(" ");
        }

        if (pkgNames.length() > 0) {
            // Drops the trailing space from the joined list; for example, "a b " becomes "a b".
            cachedInfo.setPackagesInstalled(pkgNames.substring(0, pkgNames.length() - 1));
        } else {
            cachedInfo.setPackagesInstalled("");
        }

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();

            if (wallpaperDrawable != null) {
                // A wallpaper that is not a BitmapDrawable throws ClassCastException here, and the
                // outer catch records "nil".
                Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100, so the hash covers the encoded
                // bytes, not the raw pixels.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] byteArray = bos.toByteArray();

                String wallpaperHash = "";
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA256");
                    digest.update(byteArray);
                    byte[] hash = digest.digest();
                    StringBuilder hex = new StringBuilder();
                    for (byte b : hash) {
                        // Each byte is written as hex without zero-padding; for example, 0x0a adds
                        // "a" and 0xff adds "ff".
                        hex.append(Integer.toHexString(b & 0xff));
                    }
                    wallpaperHash = hex.toString();
                } catch (NoSuchAlgorithmException e) {
                }

                cachedInfo.setWallpaperSha256(wallpaperHash);
            } else {
                cachedInfo.setWallpaperSha256("nil");
            }
        } catch (Exception e) {
            BeagleLog.logDebugException("DIUtil", "Exception in DeviceInfoUtil.fetchWallpaperSHA256", e);
            cachedInfo.setWallpaperSha256("nil");
        }

        try {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);

            Cursor cursor = ringtoneManager.getCursor();

            StringBuilder ringTones = new StringBuilder();

            while (cursor.moveToNext()) {
                String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                Uri notificationUri = ringtoneManager.getRingtoneUri(cursor.getPosition());

                // Each entry starts with a space, so the result looks like " Title:uri
                // Title2:uri2".
                ringTones
                        .append(" ").append(notificationTitle)
                        .append(":").append(notificationUri.toString());
            }

            cachedInfo.setRingtones(ringTones.toString());

            // If any ringtone step throws, the remaining steps are skipped; the ringtone list may
            // then be set while the default ringtone is not.
            Uri defaultNotificationUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
            Ringtone defaultRingtone = RingtoneManager.getRingtone(context, defaultNotificationUri);

            String tone = defaultRingtone.getTitle(context);

            cachedInfo.setDefaultRingtone(tone);
        } catch (Exception e) {
        }

        try {
            cachedInfo.setRooted(false);
            // A build tagged "test-keys" is marked rooted right away, and no file or command
            // checks run.
            boolean emulator = Build.TAGS != null && Build.TAGS.contains("test-keys");
            if (emulator) {
                cachedInfo.setRooted(true);
            } else {
                boolean superuserApkFound = false;
                try {
                    File file = new File("/system/app/Superuser.apk");
                    if (file.exists()) {
                        cachedInfo.setRooted(true);
                        superuserApkFound = true;
                    }
                } catch (Exception e) {}

                if (!superuserApkFound) {
                    // The || operators stop at the first probe that exits with 0, so at most three
                    // processes are started.
                    final boolean isRooted = runCommand("/system/xbin/which su")
                        || runCommand("/system/bin/which su")
                        || runCommand("which su");
                    cachedInfo.setRooted(isRooted);
                }
            }
        } catch (Exception e) {

        }

        cachedInfo.setModel(Build.BRAND);
        cachedInfo.setHardwareModel(Build.MODEL);

        cachedInfo.setSystemVersion(Build.VERSION.RELEASE);         // OS Version
        cachedInfo.setSystemFullName("Android " + Build.VERSION.RELEASE);
        cachedInfo.setSystemFullVersion("Android " + Build.VERSION.RELEASE + " (Build " + Build.VERSION.INCREMENTAL + ")");         // OS Version

        // The phone/tablet choice comes from a boolean resource, which can differ between resource
        // configurations.
        cachedInfo.setInterfaceIdiom(context.getResources().getBoolean(R.bool.tda_sdk_is_tablet) ? "tablet" : "phone");

        float batteryLevel;

        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

            Intent batteryStatus = context.registerReceiver(null, ifilter);

            int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            // Level divided by scale gives a fraction; for example, 57/100 gives 0.57.
            batteryLevel = level / (float) scale;
        } catch (Exception e) {
            BeagleLog.logDebug(BeagleNative.TAG, "not possible determine battery lvl");
            e.printStackTrace();

            batteryLevel = -1;
        }

        // The battery level is stored only when no exception occurred; -1 marks a failed read.
        if (batteryLevel != -1) {
            cachedInfo.setBatteryLevel( batteryLevel ) ;
        }

        Boolean connTmp = null;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // If the lookup throws, the flag stays null, and null is what gets stored on the
                // next line.
                connTmp = connectivityManager.getNetworkInfo(1).isConnected();
            }
        } catch (Exception e) {
            BeagleLog.logDebug(BeagleNative.TAG, "not possible determine WLAN connection");
            e.printStackTrace();
        }

        cachedInfo.setHasActiveWLAN( connTmp );

        connTmp = null;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connTmp = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
            }
        } catch (Exception e) {
            BeagleLog.logDebug(BeagleNative.TAG, "not possible determine WWAN connection");
            e.printStackTrace();
        }

        cachedInfo.setHasActiveWWAN( connTmp );

        try {
            Process process = Runtime.getRuntime().exec("uname -a");
            InputStream inputStream = null;
            // The exit code decides which stream is read: stdout on 0, otherwise stderr. Only the
            // first line is kept.
            int res = process.waitFor();
            if (0 == res) {
                inputStream  = process.getInputStream(); // Standard output
            } else {
                inputStream  = process.getErrorStream(); // Error output
            }

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 1024);
            String kernel = bufferedReader.readLine();
            cachedInfo.setKernel(kernel);
            bufferedReader.close();

        } catch (Exception e) {
            cachedInfo.setKernel("unknown");
        }

        // Updated after the storage step has already run, so the value found here is used by the
        // next collection.
        externalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        Locale l = Locale.getDefault();
        // Language and country joined with an underscore, for example "en_US"; an empty country
        // gives "en_".
        cachedInfo.setLocale(l.getLanguage() + "_" + l.getCountry());

        return cachedInfo;
    }
}
