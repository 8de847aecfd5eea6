package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one article item layout, but keeps only the root and the background view
 * below the image. The guidelines, nested bindings and parentConstraint are accepted so the
 * constructor matches the layout, then dropped.
 */
public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iaViewBelowImageBackground;

  /**
   * Every argument is marked non-null, yet only rootView and iaViewBelowImageBackground are
   * stored; the rest are never read here.
   */
  public ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline iaBottomGuideline, @NonNull BreakingNewsBinding iaBreakingNewsContainer,
      @NonNull Guideline iaLeftGuideline, @NonNull Guideline iaRightGuideline,
      @NonNull Guideline iaTopGuideline, @NonNull ArticleInlineCompactBinding iaViewArticle,
      @NonNull View iaViewBelowImageBackground, @NonNull ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.iaViewBelowImageBackground = iaViewBelowImageBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
