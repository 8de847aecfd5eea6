/*
 * Stand-in for tv.melsadex.logger.ConsoleLog (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * the SDK's log, written to the Android log.
 */
package tv.melsadex.logger;

import android.util.Log;

public final class ConsoleLog {
    private ConsoleLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
