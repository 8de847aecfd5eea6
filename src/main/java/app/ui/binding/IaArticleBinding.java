/*
 * Binds R.layout.item_article, whose root is a ConstraintLayout. inflate builds the tree,
 * optionally attaches it and then passes it to bind. bind finds the breaking-news container, a top
 * guideline and the article view, wraps both containers in their own bindings and throws naming
 * the first id it cannot find. Only the root is kept in a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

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

  /**
   * With no parent, the inflater has no parent layout params to apply, so the root's layout_
   * attributes are ignored.
   */
  public static IaArticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IaArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent; attaching then
    // happens by hand, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static IaArticleBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was not
    // found, and the code after the block reports that id.
    missingId: {
      id = R.id.iaBreakingNewsContainer;
      View iaBreakingNewsContainerView = rootView.findViewById(id);
      if (iaBreakingNewsContainerView == null) {
        break missingId;
      }
      // The child binding is built right after its container is found, so a later missing view
      // still throws after this call has run.
      BreakingNewsBinding iaBreakingNewsContainer = BreakingNewsBinding.bind(iaBreakingNewsContainerView);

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

      // rootView is passed twice, as the root and as parentConstraint; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new IaArticleBinding((ConstraintLayout) rootView, iaBreakingNewsContainer, iaTopGuideline, iaViewArticle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
