/*
 * Binds R.layout.item_article_featured, a ConstraintLayout root holding an image container, a
 * breaking-news container, three guidelines and a lead-article view. inflate creates the tree and
 * optionally attaches it, and bind then checks the six ids in a fixed order, wraps the three
 * containers in their own bindings and builds the result. If a lookup fails, bind skips to the end
 * of its labelled block and throws with the resource name of that id. Only the root is kept as a
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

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

  public static IaArticleFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IaArticleFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the root's layout params fit it; the root is attached below, and
    // only when asked, so the return value is the item and not the parent.
    View root = inflater.inflate(R.layout.item_article_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static IaArticleFeaturedBinding bind(View rootView) {
    int id;
    // The labelled block gives one shared exit: any failed lookup breaks out with id already set
    // to what was being searched for.
    missingId: {
      id = R.id.iaArticleImageViewContainer;
      View iaArticleImageViewContainerView = rootView.findViewById(id);
      if (iaArticleImageViewContainerView == null) {
        break missingId;
      }
      // Nested binding for the image container, created before the guidelines are checked, so its
      // setup runs even when a later lookup fails.
      ArticleFocusBinding iaArticleImageViewContainer = ArticleFocusBinding.bind(iaArticleImageViewContainerView);

      id = R.id.iaBreakingNewsContainer;
      View iaBreakingNewsContainerView = rootView.findViewById(id);
      if (iaBreakingNewsContainerView == null) {
        break missingId;
      }
      BreakingNewsBinding iaBreakingNewsContainer = BreakingNewsBinding.bind(iaBreakingNewsContainerView);

      // The guidelines are required even though no field keeps them; removing one from the layout
      // makes bind throw.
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

      id = R.id.iaViewArticleFeatured;
      View iaViewArticleFeaturedView = rootView.findViewById(id);
      if (iaViewArticleFeaturedView == null) {
        break missingId;
      }
      ArticleLeadBinding iaViewArticleFeatured = ArticleLeadBinding.bind(iaViewArticleFeaturedView);

      // The same cast root fills both the rootView and parentConstraint slots; a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new IaArticleFeaturedBinding((ConstraintLayout) rootView, iaArticleImageViewContainer, iaBreakingNewsContainer, iaLeftGuideline, iaRightGuideline, iaTopGuideline, iaViewArticleFeatured, (ConstraintLayout) rootView);
    }
    // getResourceName returns the full package:type/entry name, so a missing left guideline yields
    // a message ending in ":id/iaLeftGuideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
