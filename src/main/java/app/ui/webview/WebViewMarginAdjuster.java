/*
 * Runs only while the fragment is added. It reads the web view's layout params and acts only when
 * they are margin params, keeping the left, top and right margins. A detached fragment, a null
 * binding or web view, or non-margin params each make the run a no-op.
 */
package app.ui.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import app.ui.binding.WfWebViewBinding;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Runnable that sets the bottom margin of the web view to the height of the bottom navigation
 */
public final class WebViewMarginAdjuster implements Runnable {

   @NotNull
   public final WebViewFragment fragment;

   public WebViewMarginAdjuster(@NotNull WebViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      // The runnable may be posted and run after the fragment is removed, and this check makes
      // that harmless.
      if (fragment.isAdded()) {
         WfWebViewBinding binding = fragment.getBinding();
         WebView webView = binding != null ? binding.webView : null;

         if (webView != null) {
            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            ViewGroup.MarginLayoutParams params = null;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams) lp;
            }
            if (params != null) {
               int leftMargin = params.leftMargin;
               int topMargin = params.topMargin;
               int rightMargin = params.rightMargin;
               // The binding is fetched again here; with a navigation view 168px tall, the bottom
               // margin becomes 168.
               int bottomMargin = Objects.requireNonNull(fragment.getBinding()).bottomNavigationView.getHeight();

               params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
               // Reassigning the params makes the view request a new layout so the margin takes
               // effect.
               webView.setLayoutParams(params);
            }
         }
      }
   }
}
