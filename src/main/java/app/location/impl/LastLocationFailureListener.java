/*
 * Adapts a task failure to a (location, error) callback by passing no location and the exception.
 */
package app.location.impl;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LastLocationFailureListener implements OnFailureListener {
  public final Function2 callback;

  public LastLocationFailureListener(Function2 function2) {
    this.callback = function2;
  }

  @Override
  public final void onFailure(Exception it) {
    Function2 function2 = this.callback;
    // The stored callback and the exception are null-checked on each failure before the call.
    Intrinsics.checkNotNullParameter(function2, "$callback");
    Intrinsics.checkNotNullParameter(it, "it");
    function2.invoke(null, it);
  }
}
