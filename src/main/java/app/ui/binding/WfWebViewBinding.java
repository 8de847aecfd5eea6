/*
 * Holds the views of a CoordinatorLayout-rooted in-app browser screen: an app bar with a header
 * container, header text, close button and divider; a NestedWebView with a ProgressBar; and a
 * bottom bar with back, forward and share images and another divider. Every reference comes
 * through the constructor, which copies each argument into a same-typed public final field.
 * getRoot returns the coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.ui.feature.webview.NestedWebView;

import com.google.android.material.appbar.AppBarLayout;

public final class WfWebViewBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarView;

  public final ConstraintLayout headerContainer;

  public final FrameLayout bottomNavigationView;

  public final ImageView browserBackView;

  public final ImageView browserForwardView;

  public final ImageView browserShareView;

  public final ImageView closeButtonView;

  public final View dividerView;

  public final View headerDividerView;

  public final TextView headerTextView;

  public final ProgressBar progressBar;

  public final NestedWebView webView;

  /**
   * Four ImageView and three View arguments sit next to each other, so their positions alone
   * decide which button or divider each field gets.
   */
  public WfWebViewBinding(CoordinatorLayout rootView, AppBarLayout fwAppBarView,
      ConstraintLayout fwHeaderContainer, FrameLayout wfBottomNavigationView,
      ImageView wfBrowserBackView, ImageView wfBrowserForwardView,
      ImageView wfBrowserShareView, ImageView wfCloseButtonView,
      View wfDividerView, View wfHeaderDividerView, TextView wfHeaderTextView,
      ProgressBar wfProgressBar, NestedWebView wfWebView) {
    this.rootView = rootView;
    this.appBarView = fwAppBarView;
    this.headerContainer = fwHeaderContainer;
    this.bottomNavigationView = wfBottomNavigationView;
    this.browserBackView = wfBrowserBackView;
    this.browserForwardView = wfBrowserForwardView;
    this.browserShareView = wfBrowserShareView;
    this.closeButtonView = wfCloseButtonView;
    this.dividerView = wfDividerView;
    this.headerDividerView = wfHeaderDividerView;
    this.headerTextView = wfHeaderTextView;
    this.progressBar = wfProgressBar;
    this.webView = wfWebView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
