package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a section row. It keeps every view it is given, so the constructor's argument order
 * matches its field order.
 */
public final class ArticleSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View isBottomView;

  @NonNull
  public final ConstraintLayout isConstraintLayout;

  @NonNull
  public final ImageView isSectionImageView;

  @NonNull
  public final TextView isSectionTextView;

  /**
   * isConstraintLayout is a separate view from rootView even though both are ConstraintLayout, so
   * callers must not treat them as the same object.
   */
  public ArticleSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View isBottomView,
      @NonNull ConstraintLayout isConstraintLayout, @NonNull ImageView isSectionImageView,
      @NonNull TextView isSectionTextView) {
    this.rootView = rootView;
    this.isBottomView = isBottomView;
    this.isConstraintLayout = isConstraintLayout;
    this.isSectionImageView = isSectionImageView;
    this.isSectionTextView = isSectionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
