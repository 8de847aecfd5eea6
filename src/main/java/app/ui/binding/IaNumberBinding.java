package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.misc.ui.NoPaddingTextView;

/**
 * Holds the views of a layout whose root is a ConstraintLayout. Only the root and the number text
 * view are kept; the other constructor arguments are accepted and then dropped.
 */
public final class IaNumberBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final NoPaddingTextView numberTextView;

  public IaNumberBinding(ConstraintLayout rootView, ArticleTeaserBinding iaBottomView,
      TextView iaKeywordTextView, NoPaddingTextView iaNumberTextView,
      TextView iaTitleTextView) {
    this.rootView = rootView;
    this.numberTextView = iaNumberTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
