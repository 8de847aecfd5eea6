/*
 * Reports a failed dynamic-link lookup by invoking the callback with null, the same value the
 * success listener sends when no link is found.
 */
package app.links;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DynamicLinkFailureListener implements OnFailureListener {
   @NotNull
   public final Function1 callback;

   public DynamicLinkFailureListener(@NotNull Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onFailure(@androidx.annotation.NonNull Exception e) {
      callback.invoke(null);
   }
}
