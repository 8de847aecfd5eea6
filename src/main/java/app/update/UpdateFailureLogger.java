/*
 * Play Core failure listener that logs the exception from a failed in-app update at debug level
 * through Timber.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

public final class UpdateFailureLogger implements OnFailureListener {

    /**
     * One shared instance; the class holds no state, so this one object serves every registration.
     */
    public static final UpdateFailureLogger INSTANCE = new UpdateFailureLogger();

    @Override
    public final void onFailure(Exception e) {
        Timber.d("In-app update failed with Exception: " + e);
    }
}
