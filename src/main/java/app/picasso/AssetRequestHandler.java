/*
 * Lets Picasso load images from the app's assets. A request is accepted when its URI has the file
 * scheme and a first path segment of android_asset. Loading strips that prefix and opens the rest
 * of the URI through the asset manager. The asset manager is fetched from the context on the first
 * load and then reused.
 */
package app.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;
import okio.Source;

/** A {@link RequestHandler} for reading images from {@code file:///android_asset/} URIs. */
public class AssetRequestHandler extends RequestHandler {
    protected static final String ANDROID_ASSET = "android_asset";
    private static final int ASSET_PREFIX_LENGTH = ("file" + ":///" + ANDROID_ASSET + "/").length();

    /** Lazily initialize this only if needed. */
    public AssetManager assetManager;
    public final Context context;
    public final Object lock = new Object();

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && ANDROID_ASSET.equals(uri.getPathSegments().get(0)));
    }

    @Override
    public Result load(Request data, int networkPolicy) throws IOException {
        if (assetManager == null) {
            synchronized (lock) {
                // Checked again under the lock so that, when the first loads run at once, only one
                // thread assigns the manager.
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }
        InputStream inputStream = assetManager.open(data.uri.toString().substring(ASSET_PREFIX_LENGTH));
        Source source = Okio.source(inputStream);
        // The asset stream becomes an Okio source owned by the result, and the result reports the
        // image as loaded from disk.
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
