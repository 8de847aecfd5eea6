/*
 * Handles page loads and link clicks in the login WebView by turning chosen hosts and URLs into
 * native screens and callbacks on LoginFragmentListener. shouldOverrideUrlLoading sends login URLs
 * to a native login or offers screen. Other URLs, like those seen in onPageStarted, go through the
 * shared handleKnownHosts check. A LoginSuccessProcessor built from the same collaborators decides
 * which URLs count as a finished login. The isLoginPageTracked flag limits the login conversion
 * event to one per client instance.
 */
package ch.valneza.unity.paywall.ui.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ch.valneza.unity.disco.base.config.DiscoConfig;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.ui.BaseLoginWebViewClient;
import ch.valneza.unity.disco.base.misc.utils.IntentUtils;
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.disco.base.model.PaywallFeed;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.LoginSuccessProcessor;
import ch.valneza.unity.paywall.ui.LoginFragment;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;

public class LoginNativeWebViewClient extends BaseLoginWebViewClient {
    /**
     * Must not be null: onPageFinished and onPageStarted dereference it without a check.
     */
    private LoginFragment fragment;
    private LoginFragmentListener listener;
    private PaywallFeed feed;
    private PaywallUtils paywallUtils;
    private BaseStatisticsManager baseStatisticsManager;
    private LoginSuccessProcessor loginSuccessProcessor;
    private boolean isFromTrackingResponse;
    /**
     * One-shot flag: once set, later login navigations on this client skip the conversion event.
     */
    private boolean isLoginPageTracked;

    public LoginNativeWebViewClient(LoginFragment fragment,
                                    PaywallFeed feed,
                                    LoginFragmentListener listener,
                                    BaseStatisticsManager baseStatisticsManager,
                                    PaywallUtils paywallUtils,
                                    boolean isFromTrackingResponse,
                                    boolean isRegistrationFromNativeScreen) {

        this.fragment = fragment;
        this.listener = listener;
        this.feed = feed;
        this.paywallUtils = paywallUtils;
        this.baseStatisticsManager = baseStatisticsManager;
        this.isFromTrackingResponse = isFromTrackingResponse;
        // The registration flag is only handed to the processor and is not kept on this client.
        loginSuccessProcessor = new LoginSuccessProcessor(baseStatisticsManager, listener, paywallUtils, feed, isRegistrationFromNativeScreen);
    }

    /**
     * Checks run in a fixed order: home host, close-overlay host, the success processor on the
     * full URL, then the two offers hosts. Returns true when the URL was consumed. An offers host
     * with no listener falls through and returns false.
     */
    private boolean handleKnownHosts(final String url, String host) {
        if (PaywallConfig.HOME.equals(host)) {
            loginFailed();
            return true;

        } else if (PaywallConfig.CLOSE_OVERLAY.equals(host)) {
            if (listener != null) listener.closePaywallOverlay();
            return true;
        } else if (loginSuccessProcessor.checkUrl(url)) {
            return true;
        } else if (DiscoConfig.INAPP_OFFERS.equals(host) || DiscoConfig.INAPP_OFFERS_SECOND.equals(host)) {
            //open offers from paywall
            if (listener != null) {
                // The conversion is recorded and flagged for the feed before the offers screen
                // opens.
                baseStatisticsManager.paywallOverlayConversion(feed, "test");
                baseStatisticsManager.setPaywallConversionTracked(true, feed);
                listener.openAboScreen();
                return true;
            }
        }
        return false;
    }

    private void loginFailed() {
        if (listener != null) {
            listener.onLoginFail(feed);
        }
    }

    private void openLoginScreen() {
        if (listener == null) return;
        // Tracked only for clients created from a tracking response, and at most once per
        // instance.
        if (isFromTrackingResponse && !isLoginPageTracked) {
            isLoginPageTracked = true;
            baseStatisticsManager.paywallOverlayConversion(feed, "login");
        }
        // A logged-out user gets the native login; a logged-in user goes to the offers screen
        // instead.
        if (!paywallUtils.isUserLoggedIn()) {
            listener.openNativeLogin();
        } else {
            listener.openAboScreen();
        }
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        L.e("page finished url " + url);
        super.onPageFinished(view, url);
        // Hides the progress indicator after every finished page.
        fragment.progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        L.v("on page started" + url);
        if (url == null) return;
        // A logged-in user's account page opens in the external browser instead. The isAdded check
        // keeps getActivity from being called on a detached fragment.
        if (PaywallConfig.PAYWALL_MY_ACCOUNT.equals(url) && paywallUtils.isUserLoggedIn()) {
            view.stopLoading();
            if (fragment.isAdded()) {
                IntentUtils.openUrlInBrowser(fragment.getActivity(), PaywallConfig.PAYWALL_MY_ACCOUNT);
                loginFailed();
            }
        }

        // The result is ignored; this covers loads that never pass through
        // shouldOverrideUrlLoading, such as a direct loadUrl.
        handleKnownHosts(url, UrlProcessing.getHostFromUrl(url));
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        L.e("Error while login. Code = " + errorCode + ". " + description);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        L.d("WebResourceResponse " + url);
        return super.shouldInterceptRequest(view, url);
    }


    public boolean shouldOpenNativeLoginScreen(String url, String host) {
        return (PaywallConfig.LOGIN.equals(host)
                || url.contains("loginAjax")
                || url.contains("tamstorefront/login"));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // A null URL is left to the WebView to load.
        if (url == null) return false;
        String hostName = UrlProcessing.getHostFromUrl(url);
        if (shouldOpenNativeLoginScreen(url, hostName)) {
            // Login URLs are checked first, so they never reach handleKnownHosts here.
            openLoginScreen();
            return true;
        } else if (handleKnownHosts(url, hostName)) {
            return true;
        }

        // Returning false lets the WebView load the URL itself.
        return false;
    }


}
