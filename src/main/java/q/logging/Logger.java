package q.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/** Forwards log calls to every tree in the current snapshot. */
public final class Logger {
    /**
     * A shared zero-length array, so ROOT fans out to nothing until trees are published.
     */
    public static final Tree[] EMPTY_TREES = {};
    public static final List<Tree> trees = new ArrayList<>();
    /**
     * ROOT iterates this array, never the trees list, so a tree gets calls only once a snapshot
     * containing it is assigned here.
     */
    public static volatile Tree[] treeSnapshot = EMPTY_TREES;

    /**
     * A facade for receiving log messages.
     *
     * <p>The only method a subclass must implement is
     * {@code log(priority, tag, message, t)}.
     */
    public abstract static class Tree {
        // Explicit tag for the next log call; cleared once read.
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public void debugThrowable(Throwable t) {
            prepareAndLog(Log.DEBUG, t, null);
        }

        public void errorThrowable(Throwable t) {
            prepareAndLog(Log.ERROR, t, null);
        }

        public void errorWithThrowable(Throwable t, String message, Object... args) {
            prepareAndLog(Log.ERROR, t, message, args);
        }

        public final String stackTraceOf(Throwable t) {
            // 256 is only the starting capacity; long traces still fit.
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            t.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        }

        public final void prepareAndLog(int priority, Throwable t, String message, Object... args) {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }

            // An empty message counts as null. A throwable alone then logs just its stack trace,
            // and with neither, nothing is logged.
            if (message != null && message.length() == 0) message = null;
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = stackTraceOf(t);
            } else {
                // Formatting runs only when args are given, so a message containing '%' with no
                // args is logged literally.
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                if (t != null) {
                    // The layout is the message, a newline, then the full stack trace.
                    message =
                            new StringBuilder().append(message).append("\n")
                                    .append(stackTraceOf(t))
                                    .toString();
                }
            }

            log(priority, tag, message, t);
        }

        /**
         * Log at {@code Log.DEBUG} priority.
         *
         * @see #log(int,String,String,Throwable)
         */
        public void debug(String message, Object... args) {
            prepareAndLog(Log.DEBUG, null, message, args);
        }

        /**
         * Log at {@code Log.INFO} priority.
         *
         * @see #log(int,String,String,Throwable)
         */
        public void info(String message, Object... args) {
            prepareAndLog(Log.INFO, null, message, args);
        }

        /**
         * Log at {@code Log.WARN} priority.
         *
         * @see #log(int,String,String,Throwable)
         */
        public void warn(String message, Object... args) {
            prepareAndLog(Log.WARN, null, message, args);
        }

        /**
         * Log an error message with optional format args.
         *
         * @see #log(int,String,String,Throwable)
         */
        public void error(String message, Object... args) {
            prepareAndLog(Log.ERROR, null, message, args);
        }

        /**
         * Write a log message and/or exception at the specified {@code priority}.
         * The given {@code tag} should be used as the tag if it is not null.
         */
        public abstract void log(int priority, String tag, String message, Throwable t);
    }


    public static final Tree ROOT = new Tree() {
        @Override public void log(int priority, String tag, String message, Throwable t) {
            // ROOT only fans out; reaching its log means a caller bypassed the overrides below.
            throw new AssertionError("Missing override for log method.");
        }

        @Override public void debugThrowable(Throwable t) {
            // Each tree receives the raw message and args and formats them itself; ROOT's own
            // explicitTag is never forwarded.
            for (Tree tree : treeSnapshot) {
                tree.debugThrowable(t);
            }
        }

        @Override public void errorThrowable(Throwable t) {
            for (Tree tree : treeSnapshot) {
                tree.errorThrowable(t);
            }
        }

        @Override public void errorWithThrowable(Throwable t, String message, Object... args) {
            for (Tree tree : treeSnapshot) {
                tree.errorWithThrowable(t, message, args);
            }
        }

        @Override public void debug(String message, Object... args) {
            for (Tree tree : treeSnapshot) {
                tree.debug(message, args);
            }
        }

        @Override public void info(String message, Object... args) {
            for (Tree tree : treeSnapshot) {
                tree.info(message, args);
            }
        }

        @Override public void warn(String message, Object... args) {
            for (Tree tree : treeSnapshot) {
                tree.warn(message, args);
            }
        }

        @Override public void error(String message, Object... args) {
            for (Tree tree : treeSnapshot) {
                tree.error(message, args);
            }
        }
    };
}
