/*
 * Routes URLs that a web view is about to load to the mail app, an external browser or custom tab,
 * the Play Store, Android intent URIs, the host app's deep-link listener or other installed apps,
 * and appends device and tracking query parameters to outgoing URLs. customUrlProcess is the entry
 * point: it runs its checks in a fixed order, the first match wins, and true means the URL was
 * consumed and should not load. Both static fields are shared process-wide and must be assigned
 * before use; with adStatusController null, addParametersToUrl throws inside its try and returns
 * the URL unchanged.
 */
package ch.valneza.unity.disco.base.misc.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import ch.valneza.unity.disco.base.R;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.base.misc.extensions.BrowserExtensionsKt;

import java.net.URISyntaxException;
import java.util.List;

public final class UrlProcessing {

    public static UrlProcessingListener urlProcessingListener;
    public static AdStatusController adStatusController;

    public interface UrlProcessingListener {
        void handleDeepLink(Uri deepLink);
    }

    private static final String QUERY_SCHEME = "schemeAndroid";
    private static final String QUERY_MARKET_LINK = "marketLink";
    private static final String QUERY_PACKAGE = "package";
    private static final String QUERY_MARKET_ID = "id";
    public static final String OPEN_CUSTOM_SCHEME_HOST = "opencustomschemeapp";
    public static final String MAIL_TO = "mailto:";

    /**
     * Runs addParametersToUrl first, then always appends creId and device details, so a login URL
     * gets both sets; on any failure the untouched input is returned.
     */
    public static String addParametersToLoginURL(String url, String creId) {
        try {
            Uri parsedURL = Uri.parse(addParametersToUrl(url));
            String newURL = parsedURL.buildUpon().appendQueryParameter("creId", creId)
                    .appendQueryParameter("deviceID", DeviceInfo.getUniquePsuedoID())
                    .appendQueryParameter("osVersion", "Android " + android.os.Build.VERSION.RELEASE)
                    .appendQueryParameter("deviceVersion", Build.MODEL)
                    .appendQueryParameter("deviceType", Build.MANUFACTURER + " " + android.os.Build.DEVICE).build().toString();
            return newURL;
        } catch (Throwable e) {
            L.printStackTrace(e);
        }
        return url;
    }

    public static String addParametersToUrl(String url) {
        try {
            if (Strings.isNotEmpty(url)) {
                Uri parsedUrl = Uri.parse(url);
                if (!url.contains("clientID") && !url.contains("appwebview")) {
                    Uri.Builder urlBuilder = parsedUrl.buildUpon().appendQueryParameter("clientID", DeviceInfo.getUniquePsuedoID())
                            .appendQueryParameter("appwebview", "true");
                    if (!url.contains("pzd2") && adStatusController.isAdsShouldBeHidden()) {
                        urlBuilder.appendQueryParameter("pzd2", "true");
                    }
                    Uri uri_newUrl = urlBuilder.build();
                    L.d("newUrl ", uri_newUrl.toString());
                    return uri_newUrl.toString();
                }
            }
        } catch (Throwable e) {
            L.printStackTrace(e);
        }
        return url;
    }

    private static boolean canLaunchIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> listInfo = pm.queryIntentActivities(intent, 0);
        return listInfo.size() > 0;
    }

    private static boolean canOpenAppWithScheme(Context context, String urlScheme) {
        Intent in = new Intent();
        in.setAction(Intent.ACTION_VIEW);
        if (!TextUtils.isEmpty(urlScheme)) {
            if (!urlScheme.contains("://")) urlScheme = urlScheme + "://";
            in.setData(Uri.parse(urlScheme));
            if (UrlProcessing.canLaunchIntent(context, in)) {
                context.startActivity(in);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any URL containing openincontroller even when viewAdded is false, so the
     * load is suppressed but nothing is opened.
     */
    private static boolean customTabCheck(Activity context, String url, boolean viewAdded) {
        if (isLinkShouldBeOpenedInCustomTab(url)) {
            if (viewAdded) {
                BrowserExtensionsKt.appNavigator(context).openExternalBrowser(url, true, false, true);
            }
            return true;
        }
        return false;
    }

    /**
     * With viewAdded false a mailto URL skips the mail branch and ends up in handleCustomUrlScheme
     * as a plain ACTION_VIEW. Order matters: externalLink and the custom-tab and browser markers
     * are tested before the Play Store and intent checks, so a store URL carrying "openinbrowser"
     * goes to the browser.
     */
    public static boolean customUrlProcess(Context context, String loadedURL, boolean viewAdded) {
        if (loadedURL != null && context != null) {
            if (loadedURL.startsWith(MAIL_TO) && viewAdded) {
                try {
                    IntentUtils.handleMailToLink(context, loadedURL);
                } catch (ActivityNotFoundException e) {
                    L.printStackTrace(e);
                }
                return true;
            }
            String host = UrlProcessing.getHostFromUrl(loadedURL);
            if ("externalLink".equals(host)) {
                UrlProcessing.handleExternalLink(context, loadedURL);
                return true;
            }
            // The cast requires an Activity from this point on; only the mailto and externalLink
            // branches work with any Context.
            Activity activity = (Activity) context;
            if (UrlProcessing.customTabCheck(activity, loadedURL, viewAdded))
                return true;
            if (UrlProcessing.externalBrowserCheck(activity, loadedURL, viewAdded))
                return true;
            if (UrlProcessing.isMarketLink(loadedURL)) {
                // Returns false for a store link without an id parameter, letting the web view
                // load it normally.
                return UrlProcessing.isOpenAppToPlayStore(context, loadedURL);
            }
            if (UrlProcessing.isIntentScheme(loadedURL)) {
                UrlProcessing.handleIntentScheme(context, loadedURL);
                return true;
            }
            String scheme = UrlProcessing.getSсhemeFromURL(loadedURL);
            // The app's own scheme is handed to the listener only when a view exists and a
            // listener is set; otherwise it falls through to the generic custom-scheme handling
            // below.
            if (viewAdded && context.getString(R.string.custom_scheme).equals(scheme)) {
                if (urlProcessingListener != null) {
                    urlProcessingListener.handleDeepLink(Uri.parse(loadedURL));
                    return true;
                }
            }
            if (UrlProcessing.isCustomUrlScheme(loadedURL)) {
                try {
                    UrlProcessing.handleCustomUrlScheme(context, loadedURL);
                    return true;
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }
        }
        return false;
    }

    private static boolean externalBrowserCheck(Activity context, String url, boolean viewAdded) {
        if (isLinkShouldBeOpenedInBrowser(url)) {
            if (viewAdded) {
                BrowserExtensionsKt.appNavigator(context).openExternalBrowser(url, false, false, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Falls back to the authority when the parsed host is empty; the result can still be null, and
     * "" is returned only for a null input.
     */
    public static String getHostFromUrl(String url) {
        if (url != null) {
            Uri parsedUri = Uri.parse(url);
            if (parsedUri != null) {
                String host = parsedUri.getHost();
                if (!Strings.isNotEmpty(host)) {
                    host = parsedUri.getAuthority();
                }
                return host;
            }
        }
        return "";
    }

    public static String getSсhemeFromURL(String url) {
        if (url != null) {
            Uri parsedUri = Uri.parse(url);
            if (parsedUri != null) {
                return parsedUri.getScheme();
            }
        }
        return "";
    }

    /**
     * Only the opencustomschemeapp host gets store and package fallbacks; any other scheme is
     * started directly and throws ActivityNotFoundException when nothing handles it, which
     * customUrlProcess catches.
     */
    private static void handleCustomUrlScheme(Context context, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if (OPEN_CUSTOM_SCHEME_HOST.equalsIgnoreCase(Strings.checkNull(host))) {
            UrlProcessing.handleDeepLink(context, url);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(i);
        }
    }

    private static void handleDeepLink(Context context, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getQueryParameter(QUERY_SCHEME);
        String marketLink = uri.getQueryParameter(QUERY_MARKET_LINK);
        String pakage = uri.getQueryParameter(QUERY_PACKAGE);
        boolean isAppOpen = false;
        if (!TextUtils.isEmpty(scheme) || !TextUtils.isEmpty(pakage)) {
            if (TextUtils.isEmpty(pakage) && !TextUtils.isEmpty(marketLink)) {
                Uri uri1 = Uri.parse(marketLink);
                pakage = uri1.getQueryParameter(QUERY_MARKET_ID);
            }
            isAppOpen = UrlProcessing.canOpenAppWithScheme(context, scheme);
            if (!isAppOpen) {
                isAppOpen = UrlProcessing.openAppWithPackageIfInstalled(context, pakage);
            }
        }
        // Runs when no scheme or package was given as well, so a bare marketLink still opens the
        // store or, without an id, the browser.
        if (!isAppOpen && !TextUtils.isEmpty(marketLink)) {
            if (!isOpenAppToPlayStore(context, marketLink)) {
                IntentUtils.openUrlInBrowser(context, marketLink);
            }
        }
    }

    /**
     * Reads the target from the uri query parameter; when it is absent nothing opens, though
     * customUrlProcess still reports the URL as handled.
     */
    public static void handleExternalLink(Context context, String url) {
        Uri parsedUri = Uri.parse(url);
        String externalLink = parsedUri.getQueryParameter("uri");
        if (externalLink != null) {
            IntentUtils.openUrlInBrowser(context, externalLink);
        }
    }

    /**
     * Adding BROWSABLE and clearing component and selector means the intent resolves only through
     * its action, data and package, never an explicitly named class. When nothing resolves, the
     * fallbacks go in this order: a store browser_fallback_url, any other fallback URL in the
     * browser, then the store page of the intent's package.
     */
    private static void handleIntentScheme(Context context, String url) {
        Intent intent;
        try {
            intent = new Intent();
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(intent);
                } else {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (UrlProcessing.isMarketLink(fallbackUrl)) {
                        UrlProcessing.isOpenAppToPlayStore(context, fallbackUrl);
                    } else if (Strings.isNotEmpty(fallbackUrl)) {
                        IntentUtils.openUrlInBrowser(context, fallbackUrl);
                    } else {
                        String packageName = intent.getPackage();
                        if (Strings.isNotEmpty(packageName)) {
                            IntentUtils.openPlayStoreForAppId(context, packageName);
                        }
                    }
                }
            }
        } catch (URISyntaxException e) {
        }
    }

    public static boolean isCustomUrlScheme(String url) {
        return !isWebPage(url) && !url.toLowerCase().startsWith("file");
    }

    public static boolean isIntentScheme(String url) {
        if (url.startsWith("intent://")) {
            return true;
        }
        return false;
    }

    public static boolean isLinkShouldBeOpenedInBrowser(String loadedUrl) {
        return urlContains(loadedUrl, "openinbrowser");
    }

    public static boolean isLinkShouldBeOpenedInCustomTab(String loadedURL) {
        return urlContains(loadedURL, "openincontroller");
    }

    /**
     * Matches only when id is the first query parameter of this exact https prefix.
     */
    public static boolean isMarketLink(String url) {
        return url != null && url.startsWith("https://play.google.com/store/apps/details?id=");
    }

    private static boolean isOpenAppToPlayStore(Context context, String marketLink) {
        Uri uriMarket = Uri.parse(marketLink);
        String idApp = uriMarket.getQueryParameter("id");
        if (Strings.isNotEmpty(idApp)) {
            IntentUtils.openPlayStoreForAppId(context, idApp);
            return true;
        }
        return false;
    }

    public static boolean isWebPage(String url) {
        return url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https");
    }

    private static boolean openAppWithPackageIfInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                // Null when the package is not installed or has no launcher activity, which makes
                // the method return false.
                Intent startApp = pm.getLaunchIntentForPackage(packageName);
                if (startApp != null) {
                    context.startActivity(startApp);
                    return true;
                }
            } catch (Throwable e) {
                L.printStackTrace(e);
            }
        }
        return false;
    }

    /**
     * Plain substring test over the whole URL, so a marker in the path, query or fragment all
     * match; empty or null URLs never match.
     */
    private static boolean urlContains(String loadedURL, String param) {
        return Strings.isNotEmpty(loadedURL) && loadedURL.contains(param);
    }
}
