/*
 * Wraps a LinearLayout root and keeps one child ImageView as backButton. The constructor takes
 * four other views too, but it holds only the root and that image, so callers that need the rest
 * must keep their own references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FpuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView backButton;

  public FpuBinding(LinearLayout rootView, PaywallAccountBinding aboPaywallLogin,
      ImageView fpuBackButton, RelativeLayout fpuContainerRelativeLayout,
      TextView fpuToolbarTextView) {
    this.rootView = rootView;
    this.backButton = fpuBackButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
