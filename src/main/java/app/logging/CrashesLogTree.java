/*
 * A Timber tree that drops VERBOSE, DEBUG and INFO. Every other priority, such as WARN, ERROR,
 * ASSERT or an unknown value like 99, goes to Crashes.trackError.
 */
package app.logging;

import android.util.Log;

import com.microsoft.appcenter.crashes.Crashes;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Reports log messages above info level to App Center crashes.
 */
public final class CrashesLogTree extends Timber.Tree {

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        switch (priority) {
            case Log.VERBOSE:
            case Log.DEBUG:
            case Log.INFO:
                return;
            default:
                // With a throwable, only that throwable is reported, and the message and tag are
                // not sent. Without one, the message is wrapped in a new Exception whose stack
                // trace starts in this method.
                if (throwable == null) {
                    Crashes.trackError(new Exception(message));
                } else {
                    Crashes.trackError(throwable);
                }
        }
    }
}
