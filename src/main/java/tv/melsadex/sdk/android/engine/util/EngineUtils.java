package tv.melsadex.sdk.android.engine.util;

import android.content.Context;
import android.util.TypedValue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Dimension and storage helpers of the engine.
 */
public final class EngineUtils {

    private EngineUtils() {
    }

    /**
     * Converts dp to whole pixels with the display density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The engine's private folder in the app's files directory, created when missing.
     */
    public static String getStorageDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "melsadex");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The whole asset as UTF-8 text.
     */
    public static String readAsset(Context context, String assetName) throws IOException {
        InputStream stream = context.getAssets().open(assetName);
        try {
            return readFully(Okio.source(stream));
        } finally {
            stream.close();
        }
    }

    /**
     * Writes header and then the whole stream to directory/fileName, replacing the file. Returns
     * false, with no file left behind, when writing fails. The stream is not closed.
     */
    public static boolean writeToFile(InputStream stream, String directory, String fileName, String header) {
        File file = new File(directory, fileName);
        try {
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                if (header != null) {
                    sink.writeUtf8(header);
                }
                sink.writeAll(Okio.source(stream));
            } finally {
                sink.close();
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /**
     * Reads the source to its end as UTF-8 text. The source is not closed.
     */
    public static String readFully(Source source) throws IOException {
        return Okio.buffer(source).readUtf8();
    }
}
