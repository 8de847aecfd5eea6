package ch.valneza.unity.disco.base.misc.ui;

import android.webkit.WebViewClient;

/**
 * Common base of the login web view clients (web and native login); the subclasses handle the
 * login site's URLs themselves.
 */
public class BaseLoginWebViewClient extends WebViewClient {
}
