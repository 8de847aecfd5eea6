/*
 * View binding for the web view login layout: a LinearLayout root holding two progress bars, a
 * RelativeLayout container and an Html5WebView. inflate creates the view tree and hands it to
 * bind, which looks up each child by id and either returns a binding with all four children or
 * throws naming the first one that is missing.
 */
package ch.valneza.unity.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.paywall.R;
import ch.valneza.unity.ui.feature.webview.Html5WebView;

public final class FragmentLoginWebviewBinding implements ViewBinding {
  @NonNull
    private final LinearLayout rootView;

  @NonNull
    public final ProgressBar flwProgressBar;

  @NonNull
    public final Html5WebView flwWebView;

  @NonNull
    public final RelativeLayout flwWebViewContainer;

  @NonNull
    public final ProgressBar flwWebViewProgressBar;

  private FragmentLoginWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar flwProgressBar, @NonNull Html5WebView flwWebView,
      @NonNull RelativeLayout flwWebViewContainer, @NonNull ProgressBar flwWebViewProgressBar) {
    this.rootView = rootView;
    this.flwProgressBar = flwProgressBar;
    this.flwWebView = flwWebView;
    this.flwWebViewContainer = flwWebViewContainer;
    this.flwWebViewProgressBar = flwWebViewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attaching is done by hand afterwards, so
    // the returned root is the inflated layout; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWebviewBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, so the code after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.flwProgressBar;
      ProgressBar flwProgressBar = (ProgressBar) rootView.findViewById(id);
      if (flwProgressBar == null) {
        break missingId;
      }

      id = R.id.flwWebView;
      Html5WebView flwWebView = (Html5WebView) rootView.findViewById(id);
      if (flwWebView == null) {
        break missingId;
      }

      id = R.id.flwWebViewContainer;
      RelativeLayout flwWebViewContainer = (RelativeLayout) rootView.findViewById(id);
      if (flwWebViewContainer == null) {
        break missingId;
      }

      id = R.id.flwWebViewProgressBar;
      ProgressBar flwWebViewProgressBar = (ProgressBar) rootView.findViewById(id);
      if (flwWebViewProgressBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new FragmentLoginWebviewBinding((LinearLayout) rootView, flwProgressBar, flwWebView,
          flwWebViewContainer, flwWebViewProgressBar);
    }
    // For example, if flwWebView is absent, id still holds R.id.flwWebView at the break, and
    // getResourceName turns it into its full resource name such as package:id/flwWebView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
