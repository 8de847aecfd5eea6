/*
 * Watches navigation in a login WebView that keeps the login page inside the WebView instead of
 * swapping in a native screen. The short login URL is replaced by the full login URL with the
 * paywall tracking ID added. Login URLs only fire a one-time conversion event, and then still
 * load. Known hosts go through the same handleKnownHosts checks as the native client. URLs
 * containing "logout" are reported to the listener. Navigations that nothing claims are passed to
 * the base class.
 */
package ch.valneza.unity.paywall.ui.webview;

import android.graphics.Bitmap;
import android.view.View;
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

public class LoginWebViewClient extends BaseLoginWebViewClient {
    private LoginFragment fragment;
    private LoginFragmentListener listener;
    private PaywallFeed feed;
    private PaywallUtils paywallUtils;
    private BaseStatisticsManager baseStatisticsManager;
    private LoginSuccessProcessor loginSuccessProcessor;
    private boolean isFromTrackingResponse;
    /**
     * Set after the first tracked login navigation, so the event fires at most once per instance.
     */
    private boolean isLoginPageTracked;

    public LoginWebViewClient(LoginFragment fragment,
                              PaywallFeed feed,
                              LoginFragmentListener listener,
                              BaseStatisticsManager baseStatisticsManager,
                              PaywallUtils paywallUtils,
                              boolean isFromTrackingResponse,
                              boolean isRegistrationFromNativeScreen) {

        this.fragment = fragment;
        this.feed = feed;
        this.listener = listener;
        this.paywallUtils = paywallUtils;
        this.baseStatisticsManager = baseStatisticsManager;
        this.isFromTrackingResponse = isFromTrackingResponse;
        // The processor shares this client's listener, statistics manager and feed.
        loginSuccessProcessor = new LoginSuccessProcessor(baseStatisticsManager, listener, paywallUtils, feed, isRegistrationFromNativeScreen);
    }

    /**
     * Same order as in the native client: home, close overlay, login success, then offers. Returns
     * true when the URL was consumed.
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
                // The conversion is marked as tracked for this feed before the offers screen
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


    @SuppressWarnings("SimplifiableIfStatement")
    private boolean shouldOpenNativeLoginScreen(final String url, String host) {
        // Unlike the native client, this also matches the dedicated paywall login host.
        return PaywallConfig.LOGIN.equals(host)
                || PaywallConfig.PAYWALL_LOGIN_HOST.equals(host)
                || url.contains("loginAjax")
                || url.contains("tamstorefront/login");
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        L.e("page finished url " + url);
        super.onPageFinished(view, url);
        // Hides the progress indicator once any page finishes.
        fragment.progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        L.v("on page started" + url);
        if (url == null) return;
        // Logged-in users are sent to the external browser for the account page. The isAdded check
        // avoids using a detached fragment's activity.
        if (PaywallConfig.PAYWALL_MY_ACCOUNT.equals(url) && paywallUtils.isUserLoggedIn()) {
            view.stopLoading();
            if (fragment.isAdded()) {
                IntentUtils.openUrlInBrowser(fragment.getActivity(), PaywallConfig.PAYWALL_MY_ACCOUNT);
                loginFailed();
            }
        }

        // Logout is reported only when no known host matched. "logout" may appear anywhere in the
        // URL, query included.
        if (!handleKnownHosts(url, UrlProcessing.getHostFromUrl(url))) {
            if (url.contains("logout") && listener != null) {
                listener.onLogout();
            }
        }

    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        L.e("Error while login. Code = " + errorCode + ". " + description);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {

        L.v("on shouldOverrideUrlLoading " + url);
        // This runs before the null check; equals with a null argument returns false, so a null
        // url moves on. A matching URL is cancelled and replaced by the full login URL.
        if (PaywallConfig.PAYWALL_LOGIN_URL_SHORT.equals(url)) {
            view.loadUrl(UrlProcessing.addParametersToLoginURL(PaywallConfig.PAYWALL_LOGIN_URL, paywallUtils.getPaywallTrackingId()));
            return true;
        }
        if (url == null) return false;

        String hostName = UrlProcessing.getHostFromUrl(url);
        // A login URL here only triggers conversion tracking, and navigation then goes on to the
        // known-host check.
        if (shouldOpenNativeLoginScreen(url, hostName)) {
            if (isFromTrackingResponse && !isLoginPageTracked) {
                isLoginPageTracked = true;
                baseStatisticsManager.paywallOverlayConversion(feed, "login");
                listener.onPaywallOverlayConversion();
            }

        }

        if (handleKnownHosts(url, hostName)) {
            return true;
        }

        // URLs that nothing claimed are decided by the base login client.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
