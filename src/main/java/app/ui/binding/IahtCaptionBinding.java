/*
 * Wraps a single TextView that serves as the root, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IahtCaptionBinding implements ViewBinding {
  public final TextView rootView;

  public IahtCaptionBinding(TextView rootView, TextView iahtRelatedArticlesCaption) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
