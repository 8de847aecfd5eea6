/*
 * Turns the web view's vertical scroll position into reading progress on a given progress bar. The
 * bar's maximum is recomputed on every scroll event, so it follows content that grows while
 * loading.
 */
package app.ui.webview;

import android.widget.ProgressBar;

import app.ui.binding.WfWebViewBinding;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.ui.feature.webview.NestedWebView;
import ch.valneza.unity.ui.feature.webview.ObservableWebView;

import org.jetbrains.annotations.NotNull;

public final class ScrollProgressListener implements ObservableWebView.OnScrollListener {

   @NotNull
   public final WebViewFragment fragment;
   @NotNull
   public final ProgressBar progressBar;

   public ScrollProgressListener(@NotNull WebViewFragment fragment, @NotNull ProgressBar progressBar) {
      this.fragment = fragment;
      this.progressBar = progressBar;
   }

   @Override
   public void onScroll(int scrollX, int scrollY) {
      WfWebViewBinding binding = WebViewFragment.access$getBinding(fragment);
      NestedWebView nestedWebView = binding != null ? binding.webView : null;

      if (nestedWebView != null) {
         // Max is scrollable distance: scroll range 3000 and view height 1000 give 2000, so
         // scrollY 500 shows a quarter.
         progressBar.setMax(nestedWebView.getVerticalScrollRange() - nestedWebView.getHeight());
         progressBar.setProgress(scrollY);
      }
   }
}
