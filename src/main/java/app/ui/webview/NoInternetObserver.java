/*
 * Observes errors and replaces the web view's content with empty HTML when the error is a
 * NoInternetConnectionException.
 */
package app.ui.webview;

import androidx.lifecycle.Observer;

import ch.valneza.disco.misc.exceptions.NoInternetConnectionException;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import app.ui.binding.WfWebViewBinding;

import org.jetbrains.annotations.NotNull;

public final class NoInternetObserver implements Observer {

   @NotNull
   public final WebViewFragment fragment;
   @NotNull
   public final WfWebViewBinding binding;

   public NoInternetObserver(@NotNull WebViewFragment fragment, @NotNull WfWebViewBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public void onChanged(Object o) {
      Throwable throwable = (Throwable) o;
      // A null value or any other error type is ignored. Nothing is done when the fragment has no
      // context.
      if (fragment.getContext() != null && throwable instanceof NoInternetConnectionException) {
         binding.webView.loadData("", "text/html", null);
      }
   }
}
