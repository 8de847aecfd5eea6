/*
 * Flow collector whose emit does nothing with the value and returns Unit at once.
 */
package app.ui.story;

import ch.valneza.unity.paywall.model.LoginFragmentModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Login model updates are ignored here
public final class LoginModelCollector implements FlowCollector<LoginFragmentModel> {
    @Override
    public Object emit(LoginFragmentModel value, Continuation<? super Unit> continuation) {
        // Returning Unit.INSTANCE directly completes the emission without suspending the
        // collecting coroutine.
        return Unit.INSTANCE;
    }
}
