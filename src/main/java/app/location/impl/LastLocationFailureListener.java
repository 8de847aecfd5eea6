package app.location.impl;

import e.i.b.d.o.d_2;

import i.s.a.p_2;
import i.s.b.o_2;

/**
 * Passes the failure with a null location, matching the either/or pair contract.
 */
public final class LastLocationFailureListener implements d_2 {
  public final p_2 callback;

  public LastLocationFailureListener(p_2 function2) {
    this.callback = function2;
  }

  @Override
  public final void a(Exception it) {
    p_2 function2 = this.callback;
    o_2.e(function2, "$callback");
    o_2.e(it, "it");
    function2.invoke(null, it);
  }
}
