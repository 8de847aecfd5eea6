/*
 * Click handler that shares the fragment's current URL through its ShareController. The controller
 * must be set before the first click.
 */
package app.ui.webview;

import android.view.View;

import app.feed.tracking.ShareController;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShareClickListener implements View.OnClickListener {

   @NotNull
   public final WebViewFragment fragment;

   public ShareClickListener(@NotNull WebViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      ShareController shareController = fragment.shareController;
      // shareController is set late; a click before it is set throws rather than sharing.
      if (shareController == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shareController");
         throw null;
      }

      String url = fragment.displaySettings.getUrl();
      if (url == null) {
         // A missing URL becomes an empty string so shareArticle never receives null.
         url = "";
      }

      // Only the URL is passed; the other share arguments are null.
      shareController.shareArticle(null, url, null, null, null);
   }
}
