package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept. The nested bindings, the guideline and the inner ConstraintLayout are
 * accepted but never stored.
 */
public final class IaArticleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public IaArticleBinding(ConstraintLayout rootView,
      BreakingNewsBinding iaBreakingNewsContainer, Guideline iaTopGuideline,
      ArticleInlineCompactBinding iaViewArticle, ConstraintLayout parentConstraint) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
