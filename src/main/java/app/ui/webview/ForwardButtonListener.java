/*
 * Click handler that moves the bound web view forward one page in its history. When there is no
 * later page, the click does nothing.
 */
package app.ui.webview;

import android.view.View;

import app.ui.binding.WfWebViewBinding;

import org.jetbrains.annotations.NotNull;

public final class ForwardButtonListener implements View.OnClickListener {

   @NotNull
   public final WfWebViewBinding binding;

   public ForwardButtonListener(@NotNull WfWebViewBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onClick(View view) {
      if (binding.webView.canGoForward()) {
         binding.webView.goForward();
      }
   }
}
