/*
 * Runnable that invokes the login callback stored on a TopNavigatorController, if one is set, and
 * then clears it so the same callback is not run again on a later pass.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PendingCallbackRunner implements Runnable {
    public final TopNavigatorController navigator;

    public PendingCallbackRunner(TopNavigatorController navigator) {
        this.navigator = navigator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TopNavigatorController navigator = this.navigator;
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        Function0 function0 = navigator.getLoginCallback();
        if (function0 != null) {
            function0.invoke();
        }
        // The callback is cleared even when it was already null, but if it throws, this line is
        // not reached and the callback stays stored.
        navigator.setLoginCallback(null);
    }
}
