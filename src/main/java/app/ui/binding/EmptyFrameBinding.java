/*
 * Wraps a FrameLayout the caller has already built so that it can be passed around as a
 * ViewBinding; getRoot returns that frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public EmptyFrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
