/*
 * Lets page JavaScript talk to the login screen, and sends each page request back to the Android
 * main thread. JavaScript interface methods are called on a WebView background thread, so every
 * method that touches UI or the listener posts a Runnable to the main Looper instead of acting
 * directly. The fragment is held through a weak reference, and each use checks it for null. The
 * version getters then return fallback values instead of failing.
 */
package ch.valneza.unity.paywall.ui.webview;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.disco.base.misc.utils.AndroidUtils;
import ch.valneza.unity.paywall.ui.LoginFragment;

import app.paywall.overlay.ExecuteHidePaywallRunnable;
import app.paywall.overlay.PaywallOverlayEmptyRunnable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LoginFragmentJavaScriptInterface {
    /**
     * The fragment may be collected while the page is still running, so every reader calls get()
     * and handles null.
     */
    public WeakReference<LoginFragment> fragmentRef;
    public LoginFragmentJSListener listener;
    public String hidePaywallCondition;

    public LoginFragmentJavaScriptInterface(LoginFragment loginFragment, String testConditionBuilder, LoginFragmentJSListener listener) {
        fragmentRef = new WeakReference<>(loginFragment);
        this.listener = listener;
        this.hidePaywallCondition = testConditionBuilder;
    }

    /**
     * Reads the string as a URI and copies each query parameter into a map. For example,
     * "?screen=login&step=2" gives {screen=login, step=2}. A string with no '?' part gives an
     * empty map, and a repeated name keeps only its first value.
     */
    private Map<String, String> getTrackMap(String eventParameters) {
        Uri uri = Uri.parse(eventParameters);
        Set<String> argNames = uri.getQueryParameterNames();
        Map<String, String> parametersMap = new HashMap<>();
        for (String name : argNames) {
            parametersMap.put(name, uri.getQueryParameter(name));
        }
        return parametersMap;
    }

    private int getVersionCode() {
        Fragment fragment = fragmentRef.get();
        // Falls back to version code 1 once the fragment is gone.
        return (fragment != null) ? AndroidUtils.getAppVersionCode(fragment.getContext()) : 1;
    }

    private String getVersionName() {
        Fragment fragment = fragmentRef.get();
        return fragment != null ? AndroidUtils.getAppVersionName(fragment.getContext()) : "";
    }

    @JavascriptInterface
    public void booleanJSExecuteResult(String function, boolean result) {
        L.d("booleanJSExecuteResult " + result);
        // Only the "paywallOverlay" function name is acted on; any other name is only logged.
        if (function.equals("paywallOverlay") && listener != null) {
            // Posting moves the result from the JavaScript thread onto the main thread before the
            // overlay runnable sees it.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new PaywallOverlayEmptyRunnable(this, result));
        }
    }

    @JavascriptInterface
    public int getAppVersionCode() {
        return getVersionCode();
    }

    @JavascriptInterface
    public String getAppVersionName() {
        return getVersionName();
    }

    @JavascriptInterface
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }


    @JavascriptInterface
    public void onContentLoaded() {
    }

    @JavascriptInterface
    public void setBodyChildObjectsAmount(int amountElementOnLoad) {

        LoginFragment fragment = fragmentRef.get();
        L.d("amount objects " + amountElementOnLoad);
        // The count is logged before the null check, so it appears even when the fragment is
        // already gone.
        if (fragment == null) return;

        Handler handler = new Handler(Looper.getMainLooper());
        // The element count is not passed on; the runnable gets only this interface and the
        // fragment.
        handler.post(new ExecuteHidePaywallRunnable(this, fragment));
    }

    @JavascriptInterface
    public void trackPaywallFirebaseEvent(final String eventParameters) {
        // Empty parameter strings are dropped before anything is posted.
        if (Strings.isEmpty(eventParameters))
            return;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is checked when the runnable runs, and the query string is parsed
                // there, on the main thread.
                if (listener != null) {
                    listener.trackPaywallEvent(getTrackMap(eventParameters));
                }
            }
        });

    }

    public interface LoginFragmentJSListener {
        void trackPaywallEvent(Map<String, String> eventMap);

        void onPaywallOverlayEmpty(boolean isEmpty);
    }
}
