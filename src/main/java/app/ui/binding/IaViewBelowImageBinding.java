/*
 * Binds R.layout.item_article_below_image, a ConstraintLayout item with an image container,
 * breaking-news container, four guidelines, a lead-article container and a background view below
 * the image. inflate creates the tree and optionally attaches it. bind then checks the eight ids
 * in a fixed order, wraps the three containers in their own bindings and throws, naming the id, at
 * the first one missing. Only the root and the background view are kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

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

  public static IaViewBelowImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IaViewBelowImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by hand after inflating, so the method returns the item and not the
    // parent; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_article_below_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static IaViewBelowImageBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, and the labelled block's single exit turns that id into the
    // error message.
    missingId: {
      id = R.id.iaArticleImageViewContainer;
      View iaArticleImageViewContainerView = rootView.findViewById(id);
      if (iaArticleImageViewContainerView == null) {
        break missingId;
      }
      // Bound right after its container is found; a later failed lookup still throws after this
      // child binding has been made.
      ArticleFocusBinding iaArticleImageViewContainer = ArticleFocusBinding.bind(iaArticleImageViewContainerView);

      // Guidelines are checked in the order bottom, left, right, top after the breaking-news
      // container, so with several missing, the earliest in this sequence is the one reported.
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

      // Same ArticleLeadBinding type as IaArticleFeaturedBinding uses, but looked up under a
      // different id, iaViewArticleFeaturedContainer, so the two layouts cannot share that id
      // name.
      id = R.id.iaViewArticleFeaturedContainer;
      View iaViewArticleFeaturedContainerView = rootView.findViewById(id);
      if (iaViewArticleFeaturedContainerView == null) {
        break missingId;
      }
      ArticleLeadBinding iaViewArticleFeaturedContainer = ArticleLeadBinding.bind(iaViewArticleFeaturedContainerView);

      // The last check; reaching the constructor means all eight required views exist.
      id = R.id.iaViewBelowImageBackground;
      View iaViewBelowImageBackground = rootView.findViewById(id);
      if (iaViewBelowImageBackground == null) {
        break missingId;
      }

      // The cast root fills both the rootView and parentConstraint slots, and throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new IaViewBelowImageBinding((ConstraintLayout) rootView, iaArticleImageViewContainer, iaBottomGuideline, iaBreakingNewsContainer, iaLeftGuideline, iaRightGuideline, iaTopGuideline, iaViewArticleFeaturedContainer, iaViewBelowImageBackground, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
