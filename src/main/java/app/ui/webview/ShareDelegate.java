package app.ui.webview;

import android.webkit.JavascriptInterface;

import app.feed.tracking.ShareController;

import ch.valneza.unity.sdk.model.data.UnityArticle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShareDelegate {

   static {
      new Companion(null);
   }

   /**
    * Public and mutable; the bridge reads it at click time.
    */
   public ShareController shareUtils;

   @NotNull
   public final ShareJsBridge jsBridge;

   /**
    * Article currently shown in the webview; shared when a share button on the page is clicked.
    */
   public UnityArticle article;

   public ShareDelegate(@NotNull ShareController shareUtils) {
      Intrinsics.checkNotNullParameter(shareUtils, "shareUtils");

      this.shareUtils = shareUtils;
      // One bridge per delegate. It reads article when clicked, so setting a new article needs no
      // new bridge.
      this.jsBridge = new ShareJsBridge();
   }

   /**
    * Called from the page's script when one of its share buttons is clicked.
    */
   public final class ShareJsBridge {

      /**
       * The WebView calls this on a background thread, not on the UI thread.
       */
      @JavascriptInterface
      public final void onClick() {
         UnityArticle unityArticle = article;
         // A click before any article is set is ignored.
         if (unityArticle != null) {
            shareUtils.prepareAndShare(unityArticle, null);
         }
      }
   }

   public static final class Companion {

      public Companion() {
      }

      public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      }
   }
}
