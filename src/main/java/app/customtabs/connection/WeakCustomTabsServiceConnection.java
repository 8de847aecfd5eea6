package app.customtabs.connection;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * {@link WeakCustomTabsServiceConnection} ensures that only a weak reference
 * of {@link CustomTabsConnectionCallback} is saved.
 */
public final class WeakCustomTabsServiceConnection extends CustomTabsServiceConnection {

    // Keep a (weak) reference to the callback
    public final WeakReference<CustomTabsConnectionCallback> callbackRef;

    /**
     * A weak reference means this connection does not keep the callback alive; once it is
     * collected, connect and disconnect events are dropped.
     */
    public WeakCustomTabsServiceConnection(CustomTabsConnectionCallback connectionCallback) {
        super();
        callbackRef = new WeakReference<>(connectionCallback);
    }

    /**
     * Called when a connection to the Custom Tabs Service has been established.
     */
    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // get returns null if the callback has been garbage collected, so the event is skipped.
        CustomTabsConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onServiceConnected(client);
        }
    }

    /**
     * Called when the service has disconnected.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onServiceDisconnected();
        }
    }
}
