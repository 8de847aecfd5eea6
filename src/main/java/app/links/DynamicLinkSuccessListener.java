/*
 * Turns a pending dynamic-link result into a parsed Uri, or null, for a callback.
 */
package app.links;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DynamicLinkSuccessListener implements OnSuccessListener {
   @NotNull
   public final Function1 callback;

   public DynamicLinkSuccessListener(@NotNull Function1 callback) {
      this.callback = callback;
   }

   /**
    * Passes the deep link of the pending dynamic link, or null, to the callback.
    */
   @Override
   public void onSuccess(Object o) {
      Uri deepLink = null;

      // Each null step in the chain leaves deepLink null, so the callback is still invoked exactly
      // once, with null.
      PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) o;
      if (pendingDynamicLinkData != null) {
         DynamicLinkData dynamicLinkData = pendingDynamicLinkData.a;
         if (dynamicLinkData != null) {
            String deepLinkStr = dynamicLinkData.b;
            if (deepLinkStr != null) {
               // Only a non-null string is parsed; an empty or null result never reaches
               // Uri.parse.
               deepLink = Uri.parse(deepLinkStr);
            }
         }
      }

      callback.invoke(deepLink);
   }
}
