/*
 * Shows the paywall login page or subscription overlay in a WebView. onCreateView reads arguments
 * and saved state, binds the views, then configures the WebView, which loads one of two sources: a
 * remote login URL with app headers, or a local overlay HTML template filled with tracking,
 * target, service and user values. Two JavaScript bridges forward web events to tracking, and one
 * can close the overlay through the listener; the chrome client drives the loading bar.
 * Dependencies are public fields assigned by LoginFragment_MembersInjector.
 */
package ch.valneza.unity.paywall.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils;
import ch.valneza.unity.disco.base.model.PaywallFeed;
import ch.valneza.unity.disco.base.model.UserProfile;
import ch.valneza.unity.disco.base.ui.base.BackButtonListener;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.databinding.FragmentLoginWebviewBinding;
import ch.valneza.unity.paywall.domain.PaywallApproachController;
import ch.valneza.unity.paywall.model.LoginFragmentModel;
import ch.valneza.unity.paywall.ui.webview.LoginFragmentJavaScriptInterface;
import ch.valneza.unity.paywall.ui.webview.TagiWebChromeClient;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface;
import ch.valneza.unity.ui.base.misc.extensions.BrowserExtensionsKt;
import ch.valneza.unitysdk.misc.extensions.ContextExtensionKt;

import kotlin.jvm.functions.Function3;

import java.util.Map;

public class LoginFragment extends BaseLoginFragment<FragmentLoginWebviewBinding> implements BackButtonListener {

    /**
     * Saved-state key for isLoginFromDetailFeed; the tracking response uses the literal key
     * "tracking_response".
     */
    private static final String DETAIL_FEED = "from_detail_feed";

    /**
     * Arguments key holding the serializable LoginFragmentModel read in retrieveSavedInstances.
     */
    public static final String LOGIN_MODEL_KEY = "login_model_key";

    public FirebaseConfigValuesProvider firebaseConfigValuesProvider;

    public PaywallApproachController paywallApproachController;

    public CookiesUtils cookiesUtils;

    public PaywallUtils paywallUtils;

    public TargetConfig targetConfig;

    public PaywallConfig paywallConfig;

    /**
     * Cleared in onDetach; the empty-overlay callback checks it for null before use.
     */
    public LoginFragmentListener listener;

    public PaywallCredentialsProvider paywallCredentialsProvider;

    public DiscoTrackingManager discoTrackingManager;

    public ProgressBar progressDialog;
    public WebView webView;

    private PaywallFeed feed;
    private ProgressBar loadingProgressBar;
    private RelativeLayout mainLayoutHolder;

    private boolean isOpenedFromReminder;
    /**
     * Defaults to true, so without a model in the arguments the web container is made transparent.
     */
    private boolean isHideBackground = true;
    private String openUrl;
    /**
     * A non-empty value switches the fragment to the local overlay instead of the login URL; a
     * saved-state value replaces the one from the arguments.
     */
    private String trackingResponse;
    private boolean isPurchaseLogin;
    private boolean isRegistration;

    /**
     * Restored from saved state in this class; together with isOpenedFromReminder it decides
     * whether the container turns transparent when the page finishes loading.
     */
    public boolean isLoginFromDetailFeed;

    /**
     * Adds the user id and session token to the map from WebViewUtils only when a user is logged
     * in; otherwise that map is returned as received.
     */
    public static Map<String, String> getCustomHeaders(PaywallUtils paywallUtils) {
        Map<String, String> allCustomHeaders = WebViewUtils.getCustomHeaders();
        if (paywallUtils.isUserLoggedIn()) {
            allCustomHeaders.put("x-app-uid", paywallUtils.getUserId());
            allCustomHeaders.put("x-app-token", paywallUtils.getSessionId());
        }

        return allCustomHeaders;
    }

    /**
     * Falls back to an empty string when there is no profile or no email, so the template receives
     * "" in quotes.
     */
    private String getUserEmail() {
        UserProfile profile = paywallUtils.getProfile();
        String emailAddress = "";
        if (profile != null && profile.email != null) {
            emailAddress = profile.email;
        }
        return emailAddress;
    }

    /**
     * Returns early when the binding or context is missing, leaving webView and the progress
     * fields unset for initWebView.
     */
    private void initLoginView(View rootView) {
        FragmentLoginWebviewBinding binding = getBinding();
        if (binding == null) {
            return;
        }

        mainLayoutHolder = binding.flwWebViewContainer;
        if (isHideBackground) {
            mainLayoutHolder.setBackgroundColor(Color.TRANSPARENT);
        }

        webView = binding.flwWebView;
        Context context = getContext();
        if (context == null) {
            return;
        }
        WebViewUtils.supportDarkModeInWebView(context, webView);

        // This bar is hidden here; loadingProgressBar is the one the chrome client shows and
        // hides.
        progressDialog = binding.flwWebViewProgressBar;
        progressDialog.setVisibility(View.GONE);

        loadingProgressBar = binding.flwProgressBar;
    }

    /**
     * Cookies, focus, settings and both JS bridges, along with the clients installed by
     * setWebViewJSInterface, are set up before setupWebDataSource starts the load.
     */
    private void initWebView() {
        cookiesUtils.allowThridPartyCookiesOnWebview(webView);

        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollbarFadingEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Page scripts reach this bridge as "Android"; setWebViewJSInterface also installs the
        // WebViewClient and chrome client.
        setWebViewJSInterface(webView, new LoginFragmentJavaScriptInterface(this,
                        firebaseConfigValuesProvider.getPaywallRemoveEmptyOverlay(), new LoginFragmentJavaScriptInterface.LoginFragmentJSListener() {
                    @Override
                    public void trackPaywallEvent(Map<String, String> sst) {
                        discoTrackingManager.trackPaywallWebEvent(sst, feed != null ? feed.getArticle() : null);
                    }

                    @Override
                    public void onPaywallOverlayEmpty(boolean empty) {
                        // Closes only when the page reports an empty overlay and a listener is
                        // still attached.
                        if (empty && listener != null) {
                            listener.closePaywallOverlay();
                        }
                    }
                }),
                "Android");
        // Second bridge, named "trackFirebaseEvent"; the article is passed only when a feed is
        // present.
        webView.addJavascriptInterface((new FirebaseEventsTrackerJSInterface((sst) -> discoTrackingManager.trackWebEvent(sst, feed != null ? feed.getArticle() : null))), "trackFirebaseEvent");

        BrowserExtensionsKt.setUserAgent(webView, "5");
        setupWebDataSource();
    }

    /**
     * Overlay mode depends only on whether a tracking response is present and non-empty.
     */
    private boolean isAboOverlay() {
        return Strings.isNotEmpty(trackingResponse);
    }

    /**
     * With template URL T and service id 42, "templateclient.js" becomes
     * "Tapi/tracking/service/42/templateclient.js"; if either part is empty it becomes "".
     */
    private String replaceScriptsURL(String loginData) {
        String serviceIdString = paywallCredentialsProvider.getServicesId() == null ? "" : paywallCredentialsProvider.getServicesId();
        String urlString = Strings.isNotEmpty(PaywallConfig.PAYWALL_TEMPLATE_URL) && Strings.isNotEmpty(serviceIdString)
                ? PaywallConfig.PAYWALL_TEMPLATE_URL + "api/tracking/service/" + serviceIdString + "/templateclient.js"
                : "";
        return loginData.replaceAll("templateclient.js", urlString);
    }

    /**
     * Arguments are read first, then saved state overrides the tracking response and detail-feed
     * flag.
     */
    private void retrieveSavedInstances(Bundle savedInstanceState) {
        LoginFragmentModel loginModel = null;
        if (getArguments() != null) {
            loginModel = (LoginFragmentModel) getArguments().getSerializable(LOGIN_MODEL_KEY);
        }
        if (loginModel != null) {
            isOpenedFromReminder = loginModel.isOpenedFromReminder();
            isHideBackground = loginModel.isHideBackground();
            openUrl = loginModel.getLoginURL();
            feed = loginModel.getPaywallFeed();
            trackingResponse = loginModel.getTrackingResultString();
            isPurchaseLogin = loginModel.isPurchaseLogin();
        }

        if (savedInstanceState != null) {
            trackingResponse = savedInstanceState.getString("tracking_response");
            isLoginFromDetailFeed = savedInstanceState.getBoolean(DETAIL_FEED);
        }

        // Equality is called on the config constant, so a null openUrl gives false.
        isRegistration = PaywallConfig.PAYWALL_REGISTRATION_URL.equals(openUrl);
    }

    private void setupWebDataSource() {
        if (!isAboOverlay()) {
            loadLoginContent();
        } else {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Placeholders are replaced in order: script URL, tracking-response marker, base host,
            // language, service id, then email and session id, the last two wrapped in double
            // quotes, e.g. x becomes "x".
            String loginData = ContextExtensionKt.getStringFromAssets(context, "paywall/overlay.html");
            loginData = replaceScriptsURL(loginData);
            if (trackingResponse != null) {
                loginData = loginData.replace("<!-- tracking_response -->", trackingResponse);
            }
            loginData = loginData.replace("<BASE_URL>", targetConfig.isIGR() ? "tgt-igr.news.example" : "tgt.news.example");
            loginData = loginData.replace("<2-LETTER_LANGUAGE_CODE>", targetConfig.isGermanTarget() ? "de" : "fr");
            loginData = loginData.replace("<SERVICE_ID>", paywallConfig.getPaywallTrackServiceID());
            loginData = loginData.replace("<EMAIL>", new StringBuilder("\"").append(getUserEmail()).append("\"").toString());
            loginData = loginData.replace("<SESSION_ID>", new StringBuilder("\"").append(paywallUtils.getSessionId()).append("\"").toString());
            // The asset HTML is loaded with ABO_URL_HTTP as its base URL, so relative references
            // in the page resolve against it.
            webView.loadDataWithBaseURL(PaywallConfig.ABO_URL_HTTP, loginData, "text/html", "utf-8", null);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginWebviewBinding> getBindingInflater() {
        return FragmentLoginWebviewBinding::inflate;
    }

    /**
     * openUrl wins over the configured login URL when non-empty; if both are empty nothing loads.
     * The tracking id is then added, purchase=true appended through the Uri builder for purchase
     * logins, and the app headers sent with the request.
     */
    @Override
    public void loadLoginContent() {
        String url = PaywallConfig.PAYWALL_LOGIN_URL;

        if (Strings.isNotEmpty(openUrl)) {
            url = openUrl;
        }

        L.d("login url " + url);

        if (Strings.isEmpty(url)) {
            return;
        }

        url = UrlProcessing.addParametersToLoginURL(url, paywallUtils.getPaywallTrackingId());

        if (isPurchaseLogin) {
            Uri loginUri = Uri.parse(url);
            url = loginUri
                    .buildUpon()
                    .appendQueryParameter("purchase", "true")
                    .build()
                    .toString();
        }

        webView.loadUrl(url, getCustomHeaders(paywallUtils));
    }

    @Override
    public boolean onBackPressed(boolean isBackFromStartSubscriptionFullscreenFragment) {
        // Steps back in WebView history only without a feed and when not returning from the
        // fullscreen subscription screen; false reports that the WebView handled it.
        if (webView != null && webView.canGoBack() && feed == null && !isBackFromStartSubscriptionFullscreenFragment) {
            webView.goBack();
            return false;
        } else if (!isBackFromStartSubscriptionFullscreenFragment) {
            listener.onBackButtonPressed(feed);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the view setup, since isHideBackground, feed, openUrl and
        // trackingResponse steer initLoginView and initWebView.
        retrieveSavedInstances(savedInstanceState);

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        initLoginView(rootView);
        initWebView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the superclass teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only these two values survive recreation; the other argument-derived fields are read
        // again from the arguments.
        outState.putBoolean(DETAIL_FEED, isLoginFromDetailFeed);
        outState.putString("tracking_response", trackingResponse);
        super.onSaveInstanceState(outState);
    }

    /**
     * The WebViewClient receives the feed, listener, overlay and registration values as they stand
     * at this call. On progress 100 the bar hides and, for a detail-feed login not opened from a
     * reminder, the container turns transparent; any other value shows the bar.
     */
    public void setWebViewJSInterface(WebView webView, Object javaScriptInterface, String interfaceName) {
        webView.addJavascriptInterface(javaScriptInterface, interfaceName);
        webView.setWebViewClient(paywallApproachController.getWebViewClient(this, feed, listener, isAboOverlay(), isRegistration));
        webView.setWebChromeClient(new TagiWebChromeClient((view, newProgress) -> {
            loadingProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                if (!isOpenedFromReminder && isLoginFromDetailFeed) {
                    mainLayoutHolder.setBackgroundColor(Color.TRANSPARENT);
                }
                loadingProgressBar.setVisibility(View.GONE);
            } else {
                loadingProgressBar.setVisibility(View.VISIBLE);
            }
        }));
    }
}
