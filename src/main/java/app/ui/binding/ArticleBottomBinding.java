/*
 * Holds typed references to an article layout whose root is a ConstraintLayout, keeping its focus
 * image and a nested ArticleTeaserBinding for the teaser area. Callers build it from views they
 * have already looked up, since it has no inflate or bind factory of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

public final class ArticleBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArticleFocusImageView iaArticleImageView;

  @NonNull
  public final ArticleTeaserBinding iaBottomView;

  public ArticleBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleFocusImageView iaArticleImageView, @NonNull Guideline iaBottomGuideline,
      @NonNull ArticleTeaserBinding iaBottomView,
      @NonNull BreakingNewsBinding iaBreakingNewsContainer, @NonNull TextView iaKeywordTextView,
      @NonNull TextView iaTitleTextView) {
    this.rootView = rootView;
    this.iaArticleImageView = iaArticleImageView;
    this.iaBottomView = iaBottomView;
  }

  /**
   * Returns the ConstraintLayout root, which is the view a caller adds to a parent or sets as
   * content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
