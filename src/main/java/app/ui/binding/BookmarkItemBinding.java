/*
 * Bundles the views of one bookmark row whose root is a ConstraintLayout: the article image, a
 * delete ImageButton, and keyword and title texts. All are supplied by the caller and exposed as
 * final fields, so callers can fill them and attach a click handler to the delete button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class BookmarkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibArticleImageView;

  @NonNull
  public final ImageButton ibDeleteImageButton;

  @NonNull
  public final TextView ibKeywordTextView;

  @NonNull
  public final TextView ibTitleTextView;

  public BookmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibArticleImageView, @NonNull ImageButton ibDeleteImageButton,
      @NonNull TextView ibKeywordTextView, @NonNull Guideline ibLeftGuideline,
      @NonNull Guideline ibRightGuideline, @NonNull TextView ibTitleTextView) {
    this.rootView = rootView;
    this.ibArticleImageView = ibArticleImageView;
    this.ibDeleteImageButton = ibDeleteImageButton;
    this.ibKeywordTextView = ibKeywordTextView;
    this.ibTitleTextView = ibTitleTextView;
  }

  /**
   * Returns the row's ConstraintLayout root, the view a caller places in its parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
