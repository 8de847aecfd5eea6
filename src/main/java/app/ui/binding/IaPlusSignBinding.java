/*
 * Keeps only a ConstraintLayout root. The keyword text, plus-sign image and title text given to
 * the constructor have no field, so getRoot is the only access this binding offers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IaPlusSignBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public IaPlusSignBinding(ConstraintLayout rootView, TextView iaKeywordTextView,
      ImageView iaPlusSignImageView, TextView iaTitleTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
