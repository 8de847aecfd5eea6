/*
 * Inflates item_article_focus and binds it. bind checks, in order, the bottom, left, right and top
 * guidelines, the included breaking-news layout, the included compact article layout and the
 * background view below the image. Each include is wrapped with its own binding's bind method
 * before the next lookup. The layout root doubles as the parent constraint, so no separate lookup
 * is made for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iaViewBelowImageBackground;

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

  public static ArticleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the inflated view is the item root and can be cast in bind. The
    // manual addView follows only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ArticleItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Guidelines count as required views: removing one from the layout makes bind throw, naming
      // that guideline.
      id = R.id.iaBottomGuideline;
      Guideline iaBottomGuideline = rootView.findViewById(id);
      if (iaBottomGuideline == null) {
        break missingId;
      }

      id = R.id.iaBreakingNewsContainer;
      View iaBreakingNewsContainerView = rootView.findViewById(id);
      if (iaBreakingNewsContainerView == null) {
        break missingId;
      }
      BreakingNewsBinding iaBreakingNewsContainer = BreakingNewsBinding.bind(iaBreakingNewsContainerView);

      id = R.id.iaLeftGuideline;
      Guideline iaLeftGuideline = rootView.findViewById(id);
      if (iaLeftGuideline == null) {
        break missingId;
      }

      id = R.id.iaRightGuideline;
      Guideline iaRightGuideline = rootView.findViewById(id);
      if (iaRightGuideline == null) {
        break missingId;
      }

      id = R.id.iaTopGuideline;
      Guideline iaTopGuideline = rootView.findViewById(id);
      if (iaTopGuideline == null) {
        break missingId;
      }

      id = R.id.iaViewArticle;
      View iaViewArticleView = rootView.findViewById(id);
      if (iaViewArticleView == null) {
        break missingId;
      }
      ArticleInlineCompactBinding iaViewArticle = ArticleInlineCompactBinding.bind(iaViewArticleView);

      id = R.id.iaViewBelowImageBackground;
      View iaViewBelowImageBackground = rootView.findViewById(id);
      if (iaViewBelowImageBackground == null) {
        break missingId;
      }

      // The same rootView is cast twice, once as the binding root and once as parentConstraint, so
      // both refer to one ConstraintLayout; a root of another type throws ClassCastException.
      return new ArticleItemBinding((ConstraintLayout) rootView, iaBottomGuideline, iaBreakingNewsContainer, iaLeftGuideline, iaRightGuideline, iaTopGuideline, iaViewArticle, iaViewBelowImageBackground, (ConstraintLayout) rootView);
    }
    // If, for example, iaRightGuideline is missing, id still equals R.id.iaRightGuideline when the
    // block is left and that name is reported; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
