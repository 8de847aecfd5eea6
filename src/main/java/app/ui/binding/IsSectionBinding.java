package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a section row with a bottom view, an inner ConstraintLayout, an image and text. Every
 * argument is stored, and the inner layout is kept apart from the root.
 */
public final class IsSectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bottomView;

  public final ConstraintLayout constraintLayout;

  public final ImageView sectionImageView;

  public final TextView sectionTextView;

  public IsSectionBinding(ConstraintLayout rootView, View isBottomView,
      ConstraintLayout isConstraintLayout, ImageView isSectionImageView,
      TextView isSectionTextView) {
    this.rootView = rootView;
    this.bottomView = isBottomView;
    this.constraintLayout = isConstraintLayout;
    this.sectionImageView = isSectionImageView;
    this.sectionTextView = isSectionTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
