/*
 * Wraps android.util.Log for the SDK. Each method writes only when BeagleNative reports that
 * logging is enabled, always under the fixed log tag "BeagleNative", and puts the caller's tag in
 * front of the message text.
 */
package app.device.info;

import android.util.Log;

import ch.brivetro.digital.BeagleNative;

import java.util.Locale;

public class BeagleLog {


    public static int level = Log.ASSERT;

    /**
     * Example: tag "DIUtil" and message "x" give "DIUtil - x".
     */
    public static String formatMessage(final String tag, final String message) {
        return tag + " - " + message;
    }

    public static void logError(String tag, String message, Exception e) {
        if (BeagleNative.isLoggingEnabled())
            Log.e("BeagleNative", formatMessage(tag, message), e);
    }

    public static void logDebug(String tag, String message) {
        if (BeagleNative.isLoggingEnabled())
            Log.d("BeagleNative", formatMessage(tag, message));
    }

    /**
     * Same as logDebug, but the exception's stack trace is attached to the log entry.
     */
    public static void logDebugException(String tag, String message, Exception e) {
        if (BeagleNative.isLoggingEnabled())
            Log.d("BeagleNative", formatMessage(tag, message), e);
    }

    public static void logDebugThrowable(String tag, String message, Throwable e) {
        if (BeagleNative.isLoggingEnabled())
            Log.d("BeagleNative", formatMessage(tag, message), e);
    }

    /**
     * Locale.US keeps number formatting independent of the device language; for example, "%.1f"
     * with 0.5 gives "0.5", not "0,5".
     */
    public static void logDebugFormatted(String tag, String messageFormat, Object... parameters) {
        if (BeagleNative.isLoggingEnabled())
            Log.d("BeagleNative", formatMessage(tag, String.format(Locale.US, messageFormat, parameters)));
    }
}
