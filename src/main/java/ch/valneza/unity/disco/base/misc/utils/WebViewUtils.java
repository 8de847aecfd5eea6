/*
 * Helpers for setting up WebViews: reloading a URL with the tracking parameters from
 * UrlProcessing, turning forced dark mode on or off from the system night-mode flag, supplying an
 * extra header map, a cached default user agent and a download listener, and deriving download
 * file names from URLs. The TYPE_WEBVIEW constants are string codes, an empty string or negative
 * numbers, for callers to tell web view kinds apart. The only mutable state is the user agent
 * cached once per process.
 */
package ch.valneza.unity.disco.base.misc.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.internal.WebViewFeatureInternal;

import ch.valneza.unity.disco.base.misc.helpers.L;

import java.util.HashMap;
import java.util.Map;

public class WebViewUtils {
    private static final String DEFAULT_USER_AGENT = "native-examplenews;app-android-smartphone";
    private static final String DEFAULT_USER_AGENT_TABLET = "native-examplenews;app-android-tablet";
    private static String defaultUserAgent = null;

    public static final String TYPE_WEBVIEW_NONE = "";
    public static final String TYPE_WEBVIEW_CATEGORY_LVL = "-1";
    public static final String TYPE_WEBVIEW_WITH_OUR_HEADER = "-2";
    public static final String TYPE_WEBVIEW_WITH_ONLY_FOOTER = "-3";
    public static final String TYPE_WEBVIEW_STORY_LVL = "-4";
    public static final String TYPE_WEBVIEW_PAYWALL_HTML = "-5";

    /**
     * True means the WebView was sent to the extended URL and the caller should drop the original
     * load. Because the new URL then contains clientID, the next call for it returns false, so the
     * reload cannot repeat.
     */
    public static boolean addStatisticsParamsToUrl(WebView webView, String url) {
        L.e("add statistics params to url " + url);
        String newUrl = UrlProcessing.addParametersToUrl(url);
        if (!newUrl.equals(url)) {
            webView.loadUrl(newUrl);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acts only in night mode; in day mode the WebView's current setting is left as it is.
     */
    public static void disableDarkModeForWebView(Context context, WebView webView) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        if (WebViewFeatureInternal.isSupported("FORCE_DARK")
                && nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // 0: force dark off
            WebSettingsCompat.setForceDark(webView.getSettings(), 0);
        }
    }

    /**
     * Falls back to the JVM http.agent property when the WebView default cannot be read.
     */
    private static String getBaseUserAgentValue(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            return System.getProperty("http.agent");
        }
    }

    /**
     * Builds a new mutable map on each call, so callers may add headers without affecting others.
     */
    public static Map<String, String> getCustomHeaders() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("AndroidApp", "true");
        return extraHeaders;
    }

    /**
     * Filled lazily and not synchronized; the first context passed decides the value for the rest
     * of the process.
     */
    private static String getDefaultUserAgent(Context context) {
        if (defaultUserAgent == null) {
            defaultUserAgent = getBaseUserAgentValue(context);
        }
        L.d("default user agent " + defaultUserAgent);
        return defaultUserAgent;
    }

    public static DownloadListener getDownloadListener(final Context activityContext) {
        return new DownloadListener() {
            // Queues the URL with the system DownloadManager into the public Downloads folder,
            // with a completion notification and the name from getFileName; any failure is only
            // logged.
            private void startDownloading(String url) {
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(url));
                    DownloadManager dm = (DownloadManager) activityContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                } catch (Throwable e) {
                    L.printStackTrace(e);
                }
            }

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
            }
        };
    }


    public static String getFileName(String url) {
        if (url.contains("filename%3D")) {
            return getFileNameBaseOnSeparator(url, "filename%3D");
        } else {
            return getFileNameBaseOnSeparator(url, "/");
        }
    }

    /**
     * A separator missing or only at index 0 leaves the whole URL as the name; a trailing "/"
     * gives an empty name.
     */
    private static String getFileNameBaseOnSeparator(String url, String separator) {
        int lastIndex = url.lastIndexOf(separator);
        if (lastIndex > 0) {
            url = url.substring(lastIndex + separator.length(), url.length());
        }
        return url;
    }

    public static void setDownloadListener(final Context activityContext, WebView webview) {
        webview.setDownloadListener(getDownloadListener(activityContext));
    }

    /**
     * Uses the page's own dark theme only when the flag is true; the default here is false.
     */
    public static void supportDarkModeInWebView(Context context, WebView webView) {
        supportDarkModeInWebView(context, webView, false);
    }

    /**
     * Unlike disableDarkModeForWebView, day mode actively switches forced dark off, so the setting
     * follows the system theme both ways.
     */
    public static void supportDarkModeInWebView(Context context, WebView webView, boolean baseRemoteConfigDark) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (WebViewFeatureInternal.isSupported("FORCE_DARK")) {
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                // 2: force dark on
                WebSettingsCompat.setForceDark(webView.getSettings(), 2);
                // The strategy is set only when the flag asks for it and the strategy feature is
                // reported; otherwise forced dark uses the WebView's default strategy.
                if (WebViewFeatureInternal.isSupported("FORCE_DARK_STRATEGY") && baseRemoteConfigDark) {
                    WebSettings settings = webView.getSettings();
                    // Throws UnsupportedOperationException to the caller when the installed
                    // WebView does not report the strategy feature.
                    if (!WebViewFeatureInternal.FORCE_DARK_STRATEGY.isSupportedByWebView()) {
                        throw WebViewFeatureInternal.getUnsupportedOperationException();
                    }
                    // 2: prefer the web page's own dark theme, else darken the page
                    WebSettingsCompat.setForceDarkStrategy(settings, 2);
                }
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), 0);
            }
        }
    }
}
