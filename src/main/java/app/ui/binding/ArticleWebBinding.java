package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.ui.feature.webview.FeedWebView;

/**
 * The field prefixes are iew and iw as declared. iewRootContainer is a LinearLayout passed in
 * separately from rootView and is not kept.
 */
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

  /**
   * Seven arguments, four of them TextView or View. The order matters and is not checked by the
   * compiler.
   */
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
}
