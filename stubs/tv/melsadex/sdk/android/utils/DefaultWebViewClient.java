/*
 * Stand-in for tv.melsadex.sdk.android.utils.DefaultWebViewClient (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * the web view client of the SDK's web views, with the platform's default behaviour.
 */
package tv.melsadex.sdk.android.utils;

import android.webkit.WebViewClient;

public class DefaultWebViewClient extends WebViewClient {
}
