/*
 * Stand-in for tv.melsadex.sdk.android.engine.ui.view.viewUtils.CleanWebview (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * the WebView the SDK runs its scripts and creatives in.
 */
package tv.melsadex.sdk.android.engine.ui.view.viewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CleanWebview extends WebView {
    public CleanWebview(Context context) {
        super(context);
    }

    public CleanWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
