package app.sdk.core.provider;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Reaches the SDK's PreferencesProvider through the content resolver.
 */
public class ProviderClient {
    public static final String TAG = "ProviderClient";

    public final ContentResolver contentResolver;

    public ProviderClient(Context context) {
        this.contentResolver = context.getContentResolver();
    }
}
