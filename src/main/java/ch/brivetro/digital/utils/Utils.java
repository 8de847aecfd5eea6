/*
 * Shared helpers and event key constants for the SDK. The helpers cover closing streams,
 * converting dp to pixels, reading the app name and version, probing for classes on the classpath,
 * deriving a storage name from a URL, posting lifecycle work to the main thread, validating a base
 * URL, and issuing a per-install client reference. Several helpers read the context from
 * BeagleNative.getContext().
 */
package ch.brivetro.digital.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.lifecycle.LifecycleObserver;

import app.device.info.TaskRunnable;

import ch.brivetro.digital.BeagleNative;

import java.io.Closeable;
import java.io.IOException;
import java.util.UUID;

public class Utils {

    public static final String EVENT_LOGGED_IN = "loggedIn";
    public static final String EVENT_OPT_OUT = "optOut";
    public static final String EVENT_USER_ID_KEY = "userId";
    public static final String EVENT_CLIENT_REF_KEY = "clientRef";
    public static final String EVENT_SESSION_ID_KEY = "sessionId";
    public static final String EVENT_PLATFORM = "platform";
    public static final String EVENT_APP_ID = "appId";

    public static final String EVENT_SDK_VERSION = "sdkVersion";
    public static final String EVENT_SDK_MODE = "sdkMode";
    public static final String ID_BROADCAST_INTENT = "ch.brivetro.digital.intent.action.ID_BROADCAST";

    public static final String EVENT_CONFIG_URL = "ConfigUrl";
    public static final String EVENT_PARAMS_KEY = "messageData";
    public static final String EVENT_MESSAGE_KEY = "messageType";
    public static final String EVENT_TIMESTAMP_KEY = "ts";

    public static final String EVENT_GA_CLIENT_ID = "gaCid";
    public static final String EVENT_TOPIC_ACTIVATED_APP = "appActivated";
    public static final String EVENT_TOPIC_DEACTIVATED_APP = "appDeactivated";

    public static final String EVENT_SCREEN_ACTIVE_MESSAGE = "screenActive";

    public static final String EVENT_UNIVERSAL_IDENTIFIER_KEY = "universalId";
    public static final String EVENT_SESSION_COUNT_KEY = "sessionCount";
    public static final String EVENT_TIME_SPENT_SECONDS = "timeSpent";

    public static final String APP_ID_KEY = "appid";
    public static final String USER_ID_KEY = "userid";

    public static final String EVENT_INIT_SDK = "initSdk";
    public static final String EVENT_USER_AGENT = "userAgent";
    public static final String EVENT_APP_VERSION = "appVersion";


    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; any other exception thrown by close still reaches
                // the caller.
                closeable.close();
            } catch (IOException ignored) {
                // nop
            }
        }
    }

    public static int convertDpToPixels(int dp) {
        Resources resources =
                BeagleNative.getContext().getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so a 480 dpi screen gives a factor of 3.0 and 10 dp becomes 30
        // px.
        float dpi = (float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        // The cast truncates: at 420 dpi the factor is 2.625, so 10 dp gives 26.25 and is returned
        // as 26.
        return (int) (dp * dpi);
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // Any failure here leaves applicationInfo null, and the method then returns
            // "(unknown)".
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (final Exception ignored) {
            // nop
        }

        String appName = "(unknown)";
        if (applicationInfo != null) {
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            if (applicationLabel != null) {
                // Concatenating with an empty string turns the CharSequence label into a String.
                appName = "" + applicationLabel;
            }
        }
        return appName;
    }

    public static String getAppVersion() {
        Context context=BeagleNative.getContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String result = "";
        String appVersion = "";
        int appVersionNumber = 0;
        try {
            // If the package cannot be found, the version name stays "" and the code stays 0, so
            // the result is ".0".
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
            appVersionNumber = packageManager.getPackageInfo(packageName, 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appVersion != null) {
            result = appVersion;
        }

        String appVersionString = result + "." + appVersionNumber;

        return appVersionString;
    }

    public static boolean isDependencyPresent(String className) {
        try {
            // Class.forName also runs the class's static initializer. Catching Throwable turns
            // linkage errors into false as well as ClassNotFoundException.
            Class ignored = Class.forName(className);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static String normalizeUrl(String url) {
        String replacedUrl = url.replaceAll("[^A-Za-z0-9]", "");
        return replacedUrl + ".events";
    }

    public static void safeAddLifecycleObserver(LifecycleObserver observer) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable is queued on the main looper and runs later, after this method has
        // returned, even when called from the main thread.
        handler.post(new TaskRunnable(observer));
    }

    /**
     * Throws IllegalArgumentException unless baseUrl is a non-empty http or https URL with a host.
     */
    public static void checkBaseUrl(String baseUrl) {
        Uri uri = TextUtils.isEmpty(baseUrl) ? null : Uri.parse(baseUrl);
        String scheme = uri != null ? uri.getScheme() : null;
        if (uri == null || TextUtils.isEmpty(uri.getHost())
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            throw new IllegalArgumentException("Invalid base URL: " + baseUrl);
        }
    }

    /**
     * The client reference of this installation: a random UUID, created on the first call and kept
     * in the default shared preferences.
     */
    public static synchronized String getClientRef(Context context) {
        // The method is synchronized on the Utils class, so concurrent first calls within one
        // process cannot create two different UUIDs.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String clientRef = preferences.getString("ch.brivetro.digital.tracking.clientRef", null);
        if (clientRef == null) {
            clientRef = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the in-memory preferences see the new value
            // at once, so later calls read back the same UUID.
            preferences.edit().putString("ch.brivetro.digital.tracking.clientRef", clientRef).apply();
        }
        return clientRef;
    }

}
