/*
 * Adapts a task success to a (location, error) callback, passing the location and no error.
 */
package app.location.impl;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LastLocationSuccessListener implements OnSuccessListener {
  public final Function2 callback;

  public LastLocationSuccessListener(Function2 function2) {
    this.callback = function2;
  }

  @Override
  public final void onSuccess(Object it) {
    Function2 function2 = this.callback;
    // The task result is cast to Location; a null result passes through as a null location.
    Location location = (Location) it;
    Intrinsics.checkNotNullParameter(function2, "$callback");
    function2.invoke(location, null);
  }
}
