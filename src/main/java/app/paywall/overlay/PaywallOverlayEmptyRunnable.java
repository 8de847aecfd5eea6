/*
 * Forwards the negation of its stored flag to the JS interface's listener through
 * onPaywallOverlayEmpty, and does nothing when no listener is set.
 */
package app.paywall.overlay;

import ch.valneza.unity.paywall.ui.webview.LoginFragmentJavaScriptInterface;

public final class PaywallOverlayEmptyRunnable implements Runnable {
    public final LoginFragmentJavaScriptInterface jsInterface;
    public final boolean paywallVisible;

    public PaywallOverlayEmptyRunnable(LoginFragmentJavaScriptInterface loginFragmentJavaScriptInterface, boolean z) {
        this.jsInterface = loginFragmentJavaScriptInterface;
        this.paywallVisible = z;
    }

    @Override
    public final void run() {
        LoginFragmentJavaScriptInterface jsInterface = this.jsInterface;
        boolean paywallVisible = this.paywallVisible;
        LoginFragmentJavaScriptInterface.LoginFragmentJSListener loginFragmentJSListener = jsInterface.listener;
        if (loginFragmentJSListener != null) {
            // A stored true is reported as false, and a stored false as true.
            loginFragmentJSListener.onPaywallOverlayEmpty(!paywallVisible);
        }
    }
}
