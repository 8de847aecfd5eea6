/*
 * Wraps a Kotlin no-argument callback as a Runnable, so it can be handed to code that expects one;
 * each run call checks the callback for null and invokes it once.
 */
package app.deeplink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final Function0<Unit> action;

    public ActionRunnable(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        final Function0<Unit> action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
    }
}
