/*
 * Holds a toolbar whose root is a RelativeLayout, with a back-button ImageView and a container
 * RelativeLayout, which the caller supplies along with a title TextView. getRoot returns the root
 * RelativeLayout for placing the toolbar in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tbvBackButton;

  @NonNull
  public final RelativeLayout tbvContainerRelativeLayout;

  public ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tbvBackButton,
      @NonNull RelativeLayout tbvContainerRelativeLayout,
      @NonNull TextView tbvToolbarTextView) {
    this.rootView = rootView;
    this.tbvBackButton = tbvBackButton;
    this.tbvContainerRelativeLayout = tbvContainerRelativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
