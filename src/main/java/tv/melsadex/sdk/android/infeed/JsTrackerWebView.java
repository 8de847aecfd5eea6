package tv.melsadex.sdk.android.infeed;

import android.content.Context;
import android.util.AttributeSet;

import tv.melsadex.sdk.android.engine.ui.view.viewUtils.CleanWebview;

public final class JsTrackerWebView extends CleanWebview {
  // Bit 4 of defaultsMask selects the default style of 0; attrs is not passed on
  public JsTrackerWebView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    // For example, mask 5 passes style 0 and mask 3 passes defStyleAttr.
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }
}
