/*
 * Loads the commander script text on a background thread and hands it to the callback on the main
 * thread. The script counts as present only when the preferences hold a nonzero _lastModified and
 * the file exists in the engine storage directory; otherwise a bundled asset is first written
 * there through EngineUtils.writeToFile. The stored file is then read fully into a string, and
 * null is delivered when the context is gone or any step fails.
 */
package tv.melsadex.sdk.android.engine.web.commander.storage;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import tv.melsadex.sdk.android.engine.util.EngineUtils;

import okio.Source;

import okhttp3.internal.io.FileSystem;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.android.engine.web.commander.webview.Commander;

public class GetCommanderTask extends AsyncTask<WeakReference<Context>, Void, String> {

    public final CommanderCallback callback;

    public interface CommanderCallback {
    }

    public GetCommanderTask(final CommanderCallback callback) {
        this.callback = callback;
    }

    @Override
    public String doInBackground(WeakReference<Context>... params) {
        // Only the first parameter is used; if its Context has been collected, the task skips all
        // work and returns null.
        Context context = params[0].get();
        String commanderScript = null;
        if (context != null) {
            boolean isCommanderDownloaded = context.getSharedPreferences(CommanderStorage.PREFERENCES_NAME, 0)
                    .getLong("_lastModified", 0L) != 0L
                    && new File(EngineUtils.getStorageDirectory(context) + File.separator + "melsadex-commander.min.js").exists();

            if (!isCommanderDownloaded) {
                // No commander file available
                // Copy commander from assets to local storage
                InputStream stream = null;
                try {
                    stream = context.getAssets().open("melsadex-commander.min.js.bin");
                    // The flag takes the write result, so a false return or a thrown error leaves
                    // it false and the read step below is skipped.
                    isCommanderDownloaded = EngineUtils.writeToFile(stream, EngineUtils.getStorageDirectory(context),
                            "melsadex-commander.min.js", EngineUtils.readAsset(context, "omsdk-v1.js"));
                } catch (Throwable e) {
                    ConsoleLog.error("CommanderStorage", e.toString(), null);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            ConsoleLog.error("CommanderStorage", e.toString(), null);
                        }
                    }
                }
            }
            // After copying from assets we check again if there is some commander to load
            if (isCommanderDownloaded) {
                File f = new File(EngineUtils.getStorageDirectory(context) + File.separator + "melsadex-commander.min.js");
                Source fBytes = null;
                try {
                    // Read errors are printed and leave commanderScript null.
                    fBytes = FileSystem.SYSTEM.source(f);
                    commanderScript = EngineUtils.readFully(fBytes);
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (fBytes != null) {
                        try {
                            fBytes.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        return commanderScript;
    }

    /**
     * CommanderCallback declares no methods, so the callback must be a Commander or this cast
     * throws; the script may arrive as null.
     */
    @Override
    public void onPostExecute(String commander) {
        ((Commander) callback).onCommanderLoaded(commander);
    }
}
