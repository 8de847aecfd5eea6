/*
 * Binds R.layout.item_web_teaser, a ConstraintLayout item with a breaking-news container, three
 * guidelines, a lead-article view and a FeedWebView. inflate creates the tree and optionally
 * attaches it before calling bind. bind checks the six ids in order, wraps both containers in
 * their own bindings and throws on the first missing one. Only the root and the web view are kept
 * as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.unity.ui.feature.webview.FeedWebView;

public final class IwWebBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FeedWebView webView;

  public IwWebBinding(ConstraintLayout rootView,
      BreakingNewsBinding iaBreakingNewsContainer, Guideline iaLeftGuideline,
      Guideline iaRightGuideline, Guideline iaTopGuideline,
      ArticleLeadBinding iaViewArticleFeatured, FeedWebView iwWebView,
      ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.webView = iwWebView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IwWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IwWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is returned rather than the parent because the inflater is told not to attach; the
    // manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_web_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static IwWebBinding bind(View rootView) {
    int id;
    // Every lookup shares one exit: a failure breaks out with id already naming the view being
    // searched for.
    missingId: {
      id = R.id.iaBreakingNewsContainer;
      View iaBreakingNewsContainerView = rootView.findViewById(id);
      if (iaBreakingNewsContainerView == null) {
        break missingId;
      }
      // The child binding is created as soon as its container is found, so it exists even if a
      // later check fails.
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

      id = R.id.iaViewArticleFeatured;
      View iaViewArticleFeaturedView = rootView.findViewById(id);
      if (iaViewArticleFeaturedView == null) {
        break missingId;
      }
      ArticleLeadBinding iaViewArticleFeatured = ArticleLeadBinding.bind(iaViewArticleFeaturedView);

      // Checked last; reaching the constructor means all six required views were present and of
      // the expected types.
      id = R.id.iwWebView;
      FeedWebView iwWebView = rootView.findViewById(id);
      if (iwWebView == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as parentConstraint, and the cast throws if
      // the layout root is not a ConstraintLayout.
      return new IwWebBinding((ConstraintLayout) rootView, iaBreakingNewsContainer, iaLeftGuideline, iaRightGuideline, iaTopGuideline, iaViewArticleFeatured, iwWebView, (ConstraintLayout) rootView);
    }
    // getResourceName gives package:type/entry, so a missing web view yields a message ending in
    // ":id/iwWebView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
