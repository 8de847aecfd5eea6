/*
 * Groups string constants for analytics actions and for overlay names that differ by premium and
 * login state.
 */
package ch.valneza.unity.disco.base.config;

public class AnalyticsConfig {

    public static final String REGISTER_ACTION = "register";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_TEST = "test";


    /**
     * The four overlay names cover every mix of premium or not with anonymous or logged in.
     */
    public static final String OVERLAY_APP_ANONYMOUS_ARTICLE = "overlay-app-anonymous-article";
    public static final String OVERLAY_APP_LOGGEDIN_ARTICLE = "overlay-app-loggedin-article";
    public static final String OVERLAY_APP_PREMIUM_ANONYMOUS_ARTICLE = "overlay-app-premium-anonymous-article";
    public static final String OVERLAY_APP_PREMIUM_LOGGEDIN_ARTICLE = "overlay-app-premium-loggedin-article";
}
