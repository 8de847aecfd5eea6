package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root and the button frame. The text view argument is dropped, so the label cannot
 * be reached through this binding.
 */
public final class InbButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout buttonContainer;

  public InbButtonBinding(LinearLayout rootView, FrameLayout inbButtonFrameLayout,
      TextView inbButtonTextView) {
    this.rootView = rootView;
    this.buttonContainer = inbButtonFrameLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
