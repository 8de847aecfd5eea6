/*
 * Appends timestamped lines to one text file per day in the app's external Documents folder under
 * logs/Log. init stores the instance that getInstance returns, so init must run first. log hands
 * each write to a single background thread, which keeps lines in call order and off the caller's
 * thread. A day's file is deleted and started again once it passes 5 MiB, and
 * deleteOldLogsIfNeeded removes the files whose path does not contain today's date text.
 */
package ch.valneza.unity.disco.base.misc.logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FileLogger {

    /**
     * The day-month-year text names each file and is also the key that keeps today's file during
     * cleanup.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat fileNameFormat
            = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());

    private static final String DIRECTORY = "logs";

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat logTimeFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    private final Context context;

    /**
     * One worker thread runs all writes one after another, so appends from different callers never
     * overlap.
     */
    private final ScheduledExecutorService singleThreadExecutor
            = Executors.newSingleThreadScheduledExecutor();

    public static void init(Context appContext) {

        // A second call replaces the instance that getInstance returns.
        SingletonHolder.INSTANCE = new FileLogger(appContext);
    }

    public static FileLogger getInstance() {

        // Returns null until init has run.
        return SingletonHolder.INSTANCE;
    }

    private FileLogger(Context appContext) {

        context = appContext;
    }

    public static void deleteOldLogsIfNeeded(Context context) {
        try {
            // Today's date text is the skip key, so a file is kept only if its absolute path
            // contains it.
            String skip = fileNameFormat.format(new Date());
            clearDirectory(getDir(context), skip);
        } catch (Exception e) {
            // cleanup is best effort
        }
    }

    @Nullable
    public static File generateFile(Context context) {

        String fileName = "log_" + fileNameFormat.format(new Date()) + ".txt";
        // Returns null when external storage is not mounted or the folder cannot be created, and
        // log then writes nothing.
        if (isExternalStorageAvailable()) {
            File dir = getDir(context);
            boolean dirCreated = true;
            if (!dir.exists()) {
                dirCreated = dir.mkdirs();
            }
            if (dirCreated) {
                File file = new File(dir, fileName);
                // 5 * 1048576 bytes is 5 MiB; a larger file is deleted and a fresh File with the
                // same name is returned, so the next append starts an empty file.
                if (file.exists() && file.length() > 5 * 1048576L) {
                    file.delete();
                    file = new File(dir, fileName);
                }
                return file;
            }
            return null;
        }
        return null;
    }

    private static File getDir(Context context) {

        File dir = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(),
                DIRECTORY + File.separator + "Log");
        return dir;
    }

    private static boolean isExternalStorageAvailable() {

        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static void clearDirectory(@Nullable File dir, final String skipFileName) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return;
            }
            for (int i = 0; i < children.length; i++) {
                File childFile = new File(dir, children[i]);
                String childName = childFile.getAbsolutePath();
                // A null skip name deletes every child; the match is checked against the full
                // path, not just the file name.
                if (skipFileName == null || !childName.contains(skipFileName)) {
                    childFile.delete();
                }
            }
        }


    }

    public void log(final String logMsg) {

        singleThreadExecutor.execute(() -> {
            try {
                File file = generateFile(context);
                String fullMessage = logTimeFormat.format(new Date());
                if (file != null) {
                    // True opens the file in append mode, so the day's earlier lines stay.
                    FileWriter writer = new FileWriter(file, true);
                    writer.append(fullMessage)
                            .append(" ")
                            .append(logMsg)
                            .append("\n");
                    writer.flush();
                    writer.close();
                }
            } catch (Exception e) {
                // logging must never fail the caller
            }
        });
    }

    /**
     * Holds the instance set by init; it is never created lazily here.
     */
    public static class SingletonHolder
    {
        private static FileLogger INSTANCE;

        private SingletonHolder() {
        }
    }
}
