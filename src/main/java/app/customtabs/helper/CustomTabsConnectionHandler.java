package app.customtabs.helper;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import app.customtabs.connection.CustomTabsConnectionCallback;

// Handles the connection callbacks of the Chrome Custom Tabs service.
public final class CustomTabsConnectionHandler implements CustomTabsConnectionCallback {
    /**
     * Null until the service connects and set back to null after a disconnect, so callers must
     * check it.
     */
    public CustomTabsClient client;

    public CustomTabsServiceConnection connection;

    public CustomTabsConfig helper;

    @Override
    public void onServiceDisconnected() {
        client = null;
    }

    /**
     * Called when the service is connected.
     *
     * @param client a CustomTabsClient
     */
    @Override
    public void onServiceConnected(CustomTabsClient client) {
        // warmup is called on the client that was just connected, with 0 as its flags.
        this.client = client;
        // this gets the service ready so that the UI is quicker.
        client.warmup(0L);
    }
}
