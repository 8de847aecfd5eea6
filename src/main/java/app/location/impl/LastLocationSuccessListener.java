package app.location.impl;

import android.location.Location;

import e.i.b.d.o.e_2;

import i.s.a.p_2;
import i.s.b.o_2;

/**
 * Passes the last known location with a null error. The location may itself be null when none is
 * known.
 */
public final class LastLocationSuccessListener implements e_2 {
  public final p_2 callback;

  public LastLocationSuccessListener(p_2 function2) {
    this.callback = function2;
  }

  @Override
  public final void onSuccess(Object it) {
    p_2 function2 = this.callback;
    Location location = (Location) it;
    o_2.e(function2, "$callback");
    function2.invoke(location, null);
  }
}
