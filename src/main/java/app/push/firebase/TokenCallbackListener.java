/*
 * Completion handler for a Play services Task that reads the result as a String token, logs it at
 * debug level through Timber and hands it to the stored callback.
 */
package app.push.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Passes the device token of a successful task to the callback.
 */
public final class TokenCallbackListener implements OnCompleteListener {
    public final Function1 callback;

    public TokenCallbackListener(Function1 clickCallback) {
        this.callback = clickCallback;
    }

    @Override
    public final void onComplete(Task task) {
        String token;

        Function1 callback = this.callback;
        // A failed task or a null result returns without calling the callback; a result that is
        // not a String fails the cast.
        if (!task.isSuccessful() || (token = (String) task.getResult()) == null) {
            return;
        }
        Timber.d("deviceToken = " + token, new Object[0]);
        callback.invoke(token);
    }
}
