/*
 * Runs a JavaScript check in the login fragment's web view by loading a javascript: URL that calls
 * executeBooleanJS with the key paywallOverlay and a condition taken from the JS interface.
 */
package app.paywall.overlay;

import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.paywall.ui.LoginFragment;
import ch.valneza.unity.paywall.ui.webview.LoginFragmentJavaScriptInterface;

public final class ExecuteHidePaywallRunnable implements Runnable {
    public final LoginFragmentJavaScriptInterface jsInterface;
    public final LoginFragment fragment;

    public ExecuteHidePaywallRunnable(LoginFragmentJavaScriptInterface loginFragmentJavaScriptInterface, LoginFragment loginFragment) {
        this.jsInterface = loginFragmentJavaScriptInterface;
        this.fragment = loginFragment;
    }

    @Override
    public final void run() {
        LoginFragmentJavaScriptInterface jsInterface = this.jsInterface;
        LoginFragment fragment = this.fragment;
        String configuredCondition = jsInterface.hidePaywallCondition;
        // When Strings.isEmpty reports the configured condition empty, the default checks whether
        // the page body has more than one child element; the condition is placed inside single
        // quotes, so it must not contain one itself.
        String hidePaywallCondition =
                Strings.isEmpty(configuredCondition) ?
                        "(document.body.childElementCount > 1)" :
                        configuredCondition;

        // Use loadUrl to execute the javascript
        fragment.webView.loadUrl("javascript:executeBooleanJS('paywallOverlay','" + hidePaywallCondition + "')");
    }
}
