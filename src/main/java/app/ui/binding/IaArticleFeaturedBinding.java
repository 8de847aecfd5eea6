package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept. The nested focus, breaking-news and lead bindings, the guidelines and the
 * inner layout are all dropped.
 */
public final class IaArticleFeaturedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public IaArticleFeaturedBinding(ConstraintLayout rootView,
      ArticleFocusBinding iaArticleImageViewContainer,
      BreakingNewsBinding iaBreakingNewsContainer, Guideline iaLeftGuideline,
      Guideline iaRightGuideline, Guideline iaTopGuideline,
      ArticleLeadBinding iaViewArticleFeatured, ConstraintLayout parentConstraint) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
