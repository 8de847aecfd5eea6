package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the background view below the image. The nested bindings, the four guidelines
 * and the inner ConstraintLayout are accepted but never stored.
 */
public final class IaViewBelowImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View viewBelowImageBackground;

  public IaViewBelowImageBinding(ConstraintLayout rootView,
      ArticleFocusBinding iaArticleImageViewContainer, Guideline iaBottomGuideline,
      BreakingNewsBinding iaBreakingNewsContainer, Guideline iaLeftGuideline,
      Guideline iaRightGuideline, Guideline iaTopGuideline,
      ArticleLeadBinding iaViewArticleFeaturedContainer,
      View iaViewBelowImageBackground, ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.viewBelowImageBackground = iaViewBelowImageBackground;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
