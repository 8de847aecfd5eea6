/*
 * Stand-in for tv.melsadex.sdk.android.utils.DeviceAndContext (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * device facts the SDK sends along, here the web view's user agent.
 */
package tv.melsadex.sdk.android.utils;

import android.content.Context;
import android.webkit.WebSettings;

public final class DeviceAndContext {
    public static String userAgent;

    private DeviceAndContext() {
    }

    public static void initialize(Context context) {
        if (userAgent == null) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }
    }
}
