package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.ui.feature.webview.FeedWebView;

/**
 * Keeps the root and the feed web view. The nested bindings, the three guidelines and the inner
 * ConstraintLayout are accepted but never stored.
 */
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
}
