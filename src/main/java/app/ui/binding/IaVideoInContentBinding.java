/*
 * Holds a LinearLayout root plus the image and text of an in-content video row, all passed in
 * ready-made; the extra container argument is not kept. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IaVideoInContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView videoInContentImageView;

  public final TextView videoInContentTextView;

  public IaVideoInContentBinding(LinearLayout rootView,
      LinearLayout iaVideoInContentContainer, ImageView iaVideoInContentImageView,
      TextView iaVideoInContentTextView) {
    this.rootView = rootView;
    this.videoInContentImageView = iaVideoInContentImageView;
    this.videoInContentTextView = iaVideoInContentTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
