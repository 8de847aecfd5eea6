/*
 * Inflates item_article_web and binds a LinearLayout root holding a call-to-action text, lead
 * text, section text, a separator and a FeedWebView. bind checks these five children in that order
 * and leaves the labeled block at the first missing one. Otherwise it passes them with the root to
 * the constructor, which keeps each child as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.unity.ui.feature.webview.FeedWebView;

public final class ArticleWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iewCTAButtonTextView;

  @NonNull
  public final TextView iewLeadTextView;

  @NonNull
  public final TextView iewSectionTextView;

  @NonNull
  public final View iewSeparator;

  @NonNull
  public final FeedWebView iwWebView;

  public ArticleWebBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iewCTAButtonTextView, @NonNull TextView iewLeadTextView,
      @NonNull LinearLayout iewRootContainer, @NonNull TextView iewSectionTextView,
      @NonNull View iewSeparator, @NonNull FeedWebView iwWebView) {
    this.rootView = rootView;
    this.iewCTAButtonTextView = iewCTAButtonTextView;
    this.iewLeadTextView = iewLeadTextView;
    this.iewSectionTextView = iewSectionTextView;
    this.iewSeparator = iewSeparator;
    this.iwWebView = iwWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ArticleWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation so that bind receives the item root. When attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_article_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ArticleWebBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iewCTAButtonTextView;
      TextView iewCTAButtonTextView = rootView.findViewById(id);
      if (iewCTAButtonTextView == null) {
        break missingId;
      }

      id = R.id.iewLeadTextView;
      TextView iewLeadTextView = rootView.findViewById(id);
      if (iewLeadTextView == null) {
        break missingId;
      }

      id = R.id.iewSectionTextView;
      TextView iewSectionTextView = rootView.findViewById(id);
      if (iewSectionTextView == null) {
        break missingId;
      }

      id = R.id.iewSeparator;
      View iewSeparator = rootView.findViewById(id);
      if (iewSeparator == null) {
        break missingId;
      }

      id = R.id.iwWebView;
      // The web view is looked up as a FeedWebView; the generic findViewById result is cast at
      // this assignment, so a view of another type at this id fails with ClassCastException.
      FeedWebView iwWebView = rootView.findViewById(id);
      if (iwWebView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the root-container argument, so the root
      // container and rootView are the same LinearLayout.
      return new ArticleWebBinding((LinearLayout) rootView, iewCTAButtonTextView, iewLeadTextView, (LinearLayout) rootView, iewSectionTextView, iewSeparator, iwWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
