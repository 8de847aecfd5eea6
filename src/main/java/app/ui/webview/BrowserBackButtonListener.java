/*
 * Click handler that moves the bound web view back one page in its history. When there is no
 * earlier page, the click does nothing.
 */
package app.ui.webview;

import android.view.View;

import app.ui.binding.WfWebViewBinding;

import org.jetbrains.annotations.NotNull;

public final class BrowserBackButtonListener implements View.OnClickListener {

   @NotNull
   public final WfWebViewBinding binding;

   public BrowserBackButtonListener(@NotNull WfWebViewBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onClick(View view) {
      if (binding.webView.canGoBack()) {
         binding.webView.goBack();
      }
   }
}
